/*
 * Keeps a list of ids in a text file, each id followed by a comma. The file is on external storage
 * when it is mounted and otherwise under the app's data directory. countEntries and addEntry both
 * read through readFile and split on commas; addEntry then rewrites the whole file with writeFile.
 * The sdFile and content fields carry over between calls on one instance, so results depend on
 * earlier calls. fetchRemoteAd and isNetworkAvailable are static helpers for AdControl and keep no
 * state.
 */
package com.norvetro.fund;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.util.EncodingUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class RecordStore {
	private Context context;
	
	/**
	 * countEntries sets this on every call while storage is mounted. addEntry assigns it only when
	 * it is still null, so after countEntries it keeps that path even if addEntry is given
	 * another.
	 */
	private File sdFile;
	/**
	 * Last text read by readFile. It persists across calls and is what readFile returns when a
	 * read throws.
	 */
	private String content="";
	private String internalPath = "";
	
	public RecordStore(Context c) {
		context = c;
		// Fallback file for when external storage is not mounted. It is created here so later
		// reads find it.
		internalPath = "data/data/"+c.getPackageName()+"/abc.txt";
		File file = new File(internalPath);
    	if(!file.exists())
    	{
    		try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}  
    	}
		
		
	}
    
    //返回一个字符串.根据string的值来判断广告是否需要更新，
    public static String fetchRemoteAd(Context context,String s,String id) {//从网上获取新的广告
    	String versionName = "";//应用版本
    	try {
			versionName = context.getPackageManager().
				getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
    	String deviceId = "";//手机唯一标示码
    	TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
    	deviceId = tm.getDeviceId();
        URL url = null;
        try {
			// The s, id, version name and device id are appended to the query as they are, without
			// encoding.
			url = new URL("http://ads.example/adReturn.do?s=" +s + "&a=" + id + "&v=" + versionName + "&i=" + deviceId);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
    
        Document doc = null;  
        
        DocumentBuilderFactory factory =  DocumentBuilderFactory.newInstance(); //获取解析工厂 
        //禁用外部实体
        try {
			// Turning off general and parameter external entities stops the parser from resolving
			// entity references that point outside the response.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e1) {
			e1.printStackTrace();
		}
        DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e1) {
			e1.printStackTrace();
		}                         //解析器 
        try {
			doc = builder.parse(new InputSource(url.openStream()));
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}             //解析文档，获取Document文档对象，可以进行dom操作了。 

        // The result is the text of the first child of the first ad element, so <ad>true</ad>
        // gives "true". A parse failure leaves doc null and the method returns "false".
        if(doc != null){
	        String str = "";
	        NodeList nl = doc.getElementsByTagName("ad");
		        Node n = nl.item(0);
		        NodeList nl2 = n.getChildNodes();
		        Node n1 = nl2.item(0);
		        str = n1.getNodeValue();//读取ad节点的值 
	         return str;	 
        }
        return "false";
    }
    
    //网路连接判断
    public static boolean isNetworkAvailable(Context context) {
    	// True only when an active network exists and reports connected. Any exception leaves
    	// false.
    	boolean result = false;
    	try {
    		ConnectivityManager cm = (ConnectivityManager) context
       		.getSystemService(Context.CONNECTIVITY_SERVICE);
    		NetworkInfo networkinfo = cm.getActiveNetworkInfo();
    		if (networkinfo == null || !networkinfo.isConnected()) {
    			result = false;
    		} else {
    			result = true;
    		}
    	} catch ( Exception e ){
    		
    	}
    	

    	return result;
     } 
    
    /**
     * 写入txt文件
     */
    public static void writeFile(String filePath,String text){
    	// The file is opened without append, so its contents are replaced by text. Bytes use the
    	// platform default charset, while readFile decodes UTF-8. Errors are only printed.
    	try {
        
    		/*************************************************** 
    		* 使用FileOutputStream 
    		***************************************************/   
    		
    		//向特定的位置写入txt文件,(文件的路径)
    		FileOutputStream fos=new FileOutputStream(filePath); 
    		//按字节向FileOutputStream写入数据 
    		/*************************************************** 
    		* getBytes()以byte数组的形式返回字符串 
    		***************************************************/  
    		fos.write(text.getBytes()); 
    		//关闭输出流 
    		fos.close(); 
    		} 
    		catch(Exception e){
    		e.printStackTrace(); 
    		} 
    }
    
    /**
     * 统计文件中记录的条目数
     * @param pathStr 文件路径
     * @return 条目数
     */
    public int countEntries(String pathStr){
		// The while loop runs once; its breaks and returns only leave it early.
		ArrayList<String> listID = new ArrayList<String>();
		String str = "";
		String str1 = "";
		while(true){
			// With mounted storage, pathStr is read, or 0 is returned if that file is absent.
			// While the card is being checked, a toast is shown and 0 is returned. Any other state
			// falls back to the internal file.
			if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
	    		sdFile = new File(pathStr);
	    		if(sdFile.exists()){
					str = readFile(pathStr);
				}else{
					return 0;
				}
	    	}else if( Environment.getExternalStorageState().equals(Environment.MEDIA_CHECKING) ){
				Toast.makeText(context, "正在加载SD卡，请稍后。。。", Toast.LENGTH_LONG).show();
				return 0;
			}else{
				str = readFile(internalPath);
			}
			if( "" != str&&str.length()>0 ){
				str1 = str;
			}else{
				break;
			}
			int index = 0;
			boolean flag = true;
			// Take "a,b,". The first pass adds "a" and keeps "b,". The second adds "b"; the
			// remainder length 2 is not more than index+1 = 2, so the loop stops and the count is
			// 2.
			do{
				
				index = str1.indexOf(",");
				
				listID.add(str1.substring(0, index));
				
				if(str1.length() > (index+1))
				{
					str1 = str1.substring(index+1);
				}
				else{
					break;
				}
			
			}while( flag );
			break;
		}
		return listID.size();
    }
    
    /**
     * 添加一条记录
     * @param pathStr 文件路径
     * @param id 要记录的id
     */
    public void addEntry(String pathStr,String id){
    	ArrayList<String> listID = new ArrayList<String>();
    	String str = "";
		String str1 = "";
		while(true){
			
			// Reuses the file chosen by an earlier countEntries call on this instance.
			if(sdFile == null)
				sdFile = new File(pathStr);
			
			boolean isSdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
			if(isSdCardExist){
				// A newly created file leaves str empty, so the id is written below as the first
				// entry. If createNewFile returns false, only a toast is shown.
				if(!sdFile.exists())
				{
					try {
						
						boolean createFileSuccess = sdFile.createNewFile();//创建新文件
						
						if(!createFileSuccess){
							Toast.makeText(context, "创建文件失败！", Toast.LENGTH_LONG).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				}else{
					str = readFile(pathStr);
					break;
				}
	    	}else{

	    		// Without mounted storage the entry goes to the internal file, not to the path
	    		// passed in.
	    		pathStr = internalPath;
				str = readFile(internalPath);
				break;
			} 
			
		}	
		boolean flag = true;
		if("" != str&&str.length()>0){
			str1 = str;
		}else{
			//没有记录时直接写入
			writeFile(pathStr,id+",");
			return;
		}
		
		int index = 0;
		// Same comma split as in countEntries.
		while(true){
			index = str1.indexOf(",");
			listID.add(str1.substring(0,index));
			if(str1.length()>(index+1)){
				str1 = str1.substring(index+1);
			}
			else{
				break;
			}
		}
		for(int i = 0;i<listID.size();i++){
			// Exact string match. A duplicate id leaves the file untouched.
			if(String.valueOf(listID.get(i)).equals(id)){
				flag = false;
				break;
			}
		}
		
		// Rewrites the file as the old content plus the new entry, so "a," with id "b" becomes
		// "a,b,".
		if(flag)
			writeFile(pathStr,str+id+",");
    }
    
    /**
     * 读取txt文件
     */
    public String readFile(String pathStr){
    	// An empty path shows a toast and returns "0" without reading anything.
    	if( pathStr.equals("") ){
			Toast.makeText(context, "文件不存在！", 3).show();
			return "0";
		}
    	try {     
    		/*************************************************** 
    		* 使用FileInputStream打开文件 
    		***************************************************/    
    		FileInputStream fis = new FileInputStream(pathStr);    
    		//将得到文件大小作为缓存区大小 
    		byte[] buffer=new byte[fis.available()];              
    		/*************************************************** 
    		* 调用FileInputStream的read(byte[] buff)： 
    		*     从输入流中读取一定数量的字节，并将其存储在缓冲区数组 buff中。 
    		***************************************************/    
    		fis.read(buffer);    
    		// The buffer is sized from available() and filled by a single read call.
    		content=EncodingUtils.getString(buffer , "UTF-8");
    		//关闭输入流 
    		fis.close();     
    		} //end try    
    		catch (Exception e) {  
    		e.printStackTrace();  
    		} //end catch
    	
    	
    	// Empty text becomes "0", so this method never returns an empty string.
    	if(content.equals(""))
    		content = "0";
    	return content;
    }
}
