/*
 * Serializes alarm message entries and the PTZ step into UTF-8 XML documents, using the element
 * names that XmlReader looks for. The caller owns the writer and closes it.
 */
package app.alarm;

import android.util.Xml;

import com.renvivio.custom.Fara419MessageInfo;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

/**
 * 
 * Xml 写入
 * 
 */
public class XmlWriter {

    // 写入xml文件
    public static boolean writeEvents(List<Fara419MessageInfo> infos,OutputStreamWriter writer)
            throws IllegalArgumentException, IllegalStateException,
            IOException
    {
    	// Any exception during serialization makes the method return false, and part of the
    	// document may already have been written.
    	try
		{
        	XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(writer);
            // <?xml version="1.0" encoding="UTF-8" standalone="yes"?>
            serializer.startDocument("UTF-8", true);
            serializer.startTag(null, "Events");
        		// Each entry becomes one Event with seven children in a fixed order.
        		// String.valueOf writes a null field as the text "null", which XmlReader then
        		// reads back as that string.
        		for(Fara419MessageInfo info : infos)
        		{
        				serializer.startTag(null, "Event");
        					serializer.startTag("", "ID");
        					serializer.text(String.valueOf(info.getId()));
        					serializer.endTag("", "ID");

        					serializer.startTag("", "AlarmId");
        					serializer.text(String.valueOf(info.getAlarmId()));
        					serializer.endTag("", "AlarmId");
        					
        					serializer.startTag("", "Name");
        					serializer.text(String.valueOf(info.getName()));
        					serializer.endTag("", "Name");
        					
        					serializer.startTag("", "Type");
        					serializer.text(String.valueOf(info.getType()));
        					serializer.endTag("", "Type");
        					
        					serializer.startTag("", "Message");
        					serializer.text(String.valueOf(info.getMessage()));
        					serializer.endTag("", "Message");
        					
        					serializer.startTag("", "Time");
        					serializer.text(String.valueOf(info.getTime()));
        					serializer.endTag("", "Time");
        					
        					serializer.startTag("", "New");
        					// Written as "true" or "false", which Boolean.parseBoolean reads back
        					// exactly.
        					serializer.text(String.valueOf(info.isNew()));
        					serializer.endTag("", "New");
        					
        				serializer.endTag(null, "Event");

        		}
            
            serializer.endTag(null, "Events");
            
            // endDocument closes any open tags and flushes the serializer's output into the
            // writer.
            serializer.endDocument();
		}
		catch (Exception e)
		{
			
			return false;
		}
        
        return true;
    }
    
    /**
     * Unlike writeEvents, this method lets serializer exceptions reach the caller.
     */
    public static void writeLocalConfig(int iStep, OutputStreamWriter writer)
            throws IllegalArgumentException, IllegalStateException,
            IOException
    {
    	XmlSerializer serializer = Xml.newSerializer();
        serializer.setOutput(writer);
        // <?xml version="1.0" encoding="UTF-8" standalone="yes"?>
        serializer.startDocument("UTF-8", true);
        // LocalConfig is the document's root element here, with ptzStep as its only child.
        serializer.startTag(null, "LocalConfig");

				serializer.startTag("", "ptzStep");
				serializer.text(String.valueOf(iStep));
				serializer.endTag("", "ptzStep");

        serializer.endTag(null, "LocalConfig");
        
        serializer.endDocument();
    }
}
