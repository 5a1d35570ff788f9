/*
 * Static helpers for creating directories, reshaping names and picking a folder. mkdir creates any
 * missing parent directories and only prints failures. replacebtod and methodname rebuild a string
 * one character at a time. getChooser shows a directories-only dialog and returns the chosen
 * absolute path, or null when the dialog is cancelled or closed.
 */
package jred.util;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class JREDFileUtil {
	
	
	public static void mkdir(String path){
		try {
		File file = new File (path);
		if(!file.exists()) {
			file.mkdirs();
		}
		}catch(Exception x){x.printStackTrace();};
		
	}
	
	// Turns a slash-separated path into a dot-separated name.
	public static String replacebtod(String _arg) {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < _arg.length(); i++) {
			// Only forward slashes change, so "jred/util" becomes "jred.util".
			if (_arg.charAt(i) == '/')
				buf.append(".");
			else
				buf.append(_arg.charAt(i));
		}
		return buf.toString();
	}
	
	// Upper-cases the first character, leaving the rest unchanged.
	public static String methodname(String _arg) {
		StringBuffer buf = new StringBuffer();

		for (int i = 0; i < _arg.length(); i++) {
			// For "abc" this yields "Abc"; an empty string skips the loop and returns "".
			if (i == 0) {
				String upit = _arg.substring(0, 1);

				buf.append(upit.toUpperCase());

			} else
				buf.append(_arg.charAt(i));
		}

		return buf.toString();

	}

	public static String getChooser() {
		JFileChooser fc = new JFileChooser();
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		int returnVal = fc.showOpenDialog(new JFrame("Select Path"));
		if(returnVal == JFileChooser.APPROVE_OPTION) {
			File file = fc.getSelectedFile();
			return file.getAbsolutePath();
		}	
		return null;
	}
	
	public static void main(String[] arg) {
		
		// Opens the chooser and discards the selected path.
		getChooser();
	}
}
