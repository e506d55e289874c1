/*
 * Writes alarm event lists and a PTZ step value to files as XML. The file is created when absent,
 * and the markup is produced by XmlWriter.
 */
package app.alarm;

import com.renvivio.custom.Fara419MessageInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

public class FileStore {

    /**
     * Returns XmlWriter's result, or false if opening or writing throws. FileOutputStream
     * truncates the file, so each call replaces its previous contents, and the writer is closed in
     * finally.
     */
    public static boolean saveEvents(String filtPath, List<Fara419MessageInfo> infos)
    {
    	boolean ret = true;
    	File file = new File(filtPath);
    	OutputStreamWriter writer = null;
    	try
		{	
	    	if (!file.exists())
	    	{
				file.createNewFile();
	    	}
			
	    	// 获得文件实例输出流
			FileOutputStream out = new FileOutputStream(file);
	    	writer = new OutputStreamWriter(out);
			ret = XmlWriter.writeEvents(infos, writer);
		}
		catch (Exception e) {
			System.out.println("保存记录出错");
			e.printStackTrace();
			ret = false;

		}
		finally
		{
			if(writer!=null)
			{
				try
				{
					writer.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				
			}

		}
		
    	return ret;
    }
    
    
    /**
     * Exceptions are printed and swallowed, so the caller gets no signal of failure; the writer is
     * closed only when writing succeeds.
     */
    public static void savePtzStep(int iStep,String filePath)
    {
    	File file = new File(filePath);
    	OutputStreamWriter writer = null;
    	try
		{	
	    	if (!file.exists())
	    	{
				file.createNewFile();
	    	}
			
	    	// 获得文件实例输出流
			FileOutputStream out = new FileOutputStream(file);
	    	writer = new OutputStreamWriter(out);
	    	XmlWriter.writeLocalConfig(iStep, writer);
	    	writer.close();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

    }
  
}
