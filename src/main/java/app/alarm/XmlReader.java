/*
 * Reads string values from the app manifest's meta-data and parses the XML files written by
 * XmlWriter. parseEvents turns each Event element into a message entry, and parsePtzStep returns
 * the ptzStep value with 5 as the default. Both parsers close the given stream on success. Child
 * values that fail to parse get fallback values, and a document that fails to parse yields the
 * default result.
 */
package app.alarm;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.renvivio.custom.Fara419MessageInfo;

import java.io.FileInputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 
 * Xml 解析
 * 
 */
public class XmlReader {
	/**
	 * Returns null when the context is null, the key is empty, the package manager or application
	 * info is missing, there is no meta-data, or the package is not found. keyName must be
	 * non-null because equals is called on it.
	 */
	public static String getMetaDataString(Context context,String keyName)
    {
    	   String msg = null;
		    try {
			      if((context == null) || keyName.equals("")){
			    	  return msg;
			      }
				  
			      PackageManager packageManager = context.getPackageManager();
			      if (packageManager == null) {
			        return null;
			      }
			      ApplicationInfo applicationInfo = null;
			      applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 
			                                                          PackageManager.GET_META_DATA);
  
			      if (applicationInfo == null)
			        return null;
			      
			      if(applicationInfo.metaData!=null)
			      {
			    	  msg = applicationInfo.metaData.getString(keyName);
			      }
			      
			    return msg;
			    }
			  catch (PackageManager.NameNotFoundException e) {
				  e.printStackTrace();
			  }
			    return msg;
    }
    /**
     * 
     * 解析云台SETTING
     * 
     */
    public static int parsePtzStep(FileInputStream file)
    {
    	// 5 is returned when no ptzStep is found, when its value cannot be parsed, or when the
    	// document fails.
    	int iPtzStep = 5;
		Element rootElement = null;
		NodeList childNodes = null;
		Element childElment = null;
			
		try {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				DocumentBuilder builder = factory.newDocumentBuilder();
				Document document = builder.parse(file);
				rootElement = document.getDocumentElement();
				NodeList nodes = rootElement.getElementsByTagName("LocalConfig");
				// Every LocalConfig element below the root is scanned, and the last ptzStep value
				// read wins.
				for (int i = 0; i < nodes.getLength(); i++) {
					Element element = (Element) nodes.item(i);
					childNodes = element.getChildNodes();
					for (int j = 0; j < childNodes.getLength(); j++) {
						
						Node node = childNodes.item(j);
						
						// Skips whitespace text and comments between child elements.
						if (node.getNodeType() != Node.ELEMENT_NODE) {
							continue;
						}
						
						childElment = (Element)node;
						if("ptzStep".equals(childElment.getNodeName()))
						{
							// An empty or non-numeric ptzStep returns 5 at once, even if an
							// earlier element held a valid value.
							try {
								iPtzStep = Integer.parseInt(childElment.getFirstChild().getNodeValue());
							} catch (Exception e) {
								file.close();
								return 5;
							}
						}
					}
				}
				file.close();
			} catch (Exception e) {
				iPtzStep = 5;
				try { file.close(); } catch (Exception ignored) { }
			}
		
    	return iPtzStep;
    }
    /**
     * Each Event yields one entry. Unknown children are ignored, and a missing child leaves that
     * field unset. An empty child has no first child, so it throws and gets the fallback value.
     * For example, Type "abc" becomes -1, and New "yes" parses to false without an exception.
     */
    public static ArrayList<Fara419MessageInfo> parseEvents(FileInputStream file)
    {
    	ArrayList<Fara419MessageInfo> msgList = new ArrayList<Fara419MessageInfo>();
		Element rootElement = null;
		NodeList childNodes = null;
		Element childElment = null;
			
		try {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				DocumentBuilder builder = factory.newDocumentBuilder();
				Document document = builder.parse(file);
				rootElement = document.getDocumentElement();
				NodeList nodes = rootElement.getElementsByTagName("Event");
				for (int i = 0; i < nodes.getLength(); i++) {
					Fara419MessageInfo msg = new Fara419MessageInfo();
					Element element = (Element) nodes.item(i);
					childNodes = element.getChildNodes();
					for (int j = 0; j < childNodes.getLength(); j++) {
						
						Node node = childNodes.item(j);
						
						if (node.getNodeType() != Node.ELEMENT_NODE) {
							continue;
						}
						
						childElment = (Element)node;
						if("Name".equals(childElment.getNodeName()))
						{
							try {
								msg.setName(childElment.getFirstChild().getNodeValue());
							} catch (Exception e) {
								msg.setName("");
								
							}
						}else if("Type".equals(childElment.getNodeName()))
						{
							try {
								msg.setType(Integer.parseInt(childElment.getFirstChild().getNodeValue()));
							} catch (Exception e) {
								msg.setType(-1);
								
							}
						}
						else if("Message".equals(childElment.getNodeName()))
						{
							try {
								msg.setMessage(childElment.getFirstChild().getNodeValue());
							} catch (Exception e) {
								msg.setMessage("");
							}
						}else if("Time".equals(childElment.getNodeName()))
						{
							try {
								msg.setTime(childElment.getFirstChild().getNodeValue());
							} catch (Exception e) {
								msg.setTime("");
							}
						}
						else if("ID".equals(childElment.getNodeName()))
						{
							try {
								msg.setId(childElment.getFirstChild().getNodeValue());
							} catch (Exception e) {
								msg.setId("");
							}
						}
						else if("AlarmId".equals(childElment.getNodeName()))
						{
							try {
								msg.setAlarmId(childElment.getFirstChild().getNodeValue());
							} catch (Exception e) {
								msg.setAlarmId("");
							}
						}
						else if("New".equals(childElment.getNodeName()))
						{
							try {
								msg.setNew(Boolean.parseBoolean(childElment.getFirstChild().getNodeValue()));
							} catch (Exception e) {
								msg.setNew(false);
							}
						}
					}
					msgList.add(msg);
					
				}
				file.close();
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		
    	return msgList;
    }
}
