/*
 * Writes a generated file through one shared static FileWriter, reads one back, and copies two ant
 * template files into a target directory. Callers open the writer with createbeanfile, then call
 * write any number of times, then closewriter; write and closewriter act on whatever writer the
 * static field currently holds. Each I/O failure is shown through JREDError.showmsg in a new
 * JFrame and printed as a stack trace instead of being thrown. If write runs before any writer was
 * opened, the resulting NullPointerException is caught and reported the same way.
 */
package jred.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;

import javax.swing.JFrame;

import jred.controller.JREDError;

public class JREDBeanIO {
	/**
	 * Keeps only the bare name passed to the latest createbeanfile call, not the joined path.
	 */
	public static String filename = "";
	public static FileWriter writer = null;
	public static FileReader reader = null;
	
	public static void createdir(String rootpath ) {
		JREDFileUtil.mkdir(rootpath);
	}
	
	
	public static void createbeanfile(String rootpath, String _filename) {
		filename = _filename;
		try {
			System.out.println(rootpath + File.separator + filename);
			// Joins with the platform separator, so "/out" and "A.java" give "/out/A.java";
			// FileWriter creates or truncates that file.
			writer = new FileWriter(rootpath + File.separator + filename);
		} catch (Exception x) {
			JREDError.showmsg(new JFrame(), "chk filename and path");
			x.printStackTrace();
		}
	}
	
	
	public static void write(String _arg) {
		try {
			writer.write(_arg);
		}catch(Exception x) {
			JREDError.showmsg(new JFrame(), "chk filename and path");
			x.printStackTrace();
		}
	}
	
	public static void closewriter() {
		try{
			writer.close();
		}catch(Exception x) {
			JREDError.showmsg(new JFrame(), "chk filename and path");
			x.printStackTrace();
		}
	}
	
	public static FileReader readbeanfile(String _filename) {
		
		try {
			// The name is used as given, so a relative name resolves against the working
			// directory.
			return new FileReader (_filename);
		}catch(Exception x) {
			JREDError.showmsg(new JFrame(), "chk filename and path");
			x.printStackTrace();
			return null;
		}
	}
	
	// Copies the ant templates into path as build.xml and build.properties, unless build.xml already exists.
	public static void copybuildfiles(String path){
		System.out.println("path " + path);
		File f = new File(path);
		// Only build.xml is checked, so when it exists build.properties is left untouched as well.
		File testifexists = new File (path + File.separator + "build.xml");
		if(testifexists.exists()) {
			return ;
		}
        FileInputStream fis = null;
        FileOutputStream fos = null;
		try { 
            f.mkdirs();
            
            // Template files are opened by relative name from the working directory.
            fis = new FileInputStream("antbuild.txt");
            fos = new FileOutputStream(path + File.separator + "build.xml");

            final int BUFSIZ = 1024;
            byte buf[] = new byte[BUFSIZ];
            int len;

            // read returns -1 at end of stream, so the loop stops there after copying each chunk
            // of up to 1024 bytes.
            while ((len = fis.read(buf)) > 0) {
                fos.write(buf, 0, len);
            }
            fis.close();
            fos.close();
            fis = null;
            fos = null;
            // The first pair was closed and nulled above, so the finally block closes only this
            // second pair.
            fis = new FileInputStream("antbuildprp.txt");
            fos = new FileOutputStream(path + File.separator + "build.properties");

            while ((len = fis.read(buf)) > 0) {
                fos.write(buf, 0, len);
            }
            
        } catch (Exception x) {
            JREDError.showmsg(new JFrame(), "Cannot copy the build files");
            x.printStackTrace();
        }
        finally {
            try {
                if (fis != null)
                    fis.close();
                if (fos != null)
                    fos.close();
            } catch (Exception x) {
                x.printStackTrace();
            }
	}
	
	}
	
	public static void main(String[] arg) {
		
		// Runs the copy against a fixed absolute directory.
		copybuildfiles("/home/jdoe/test");

		
	}
}
