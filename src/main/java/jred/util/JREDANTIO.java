/*
 * Declares a class whose entry point does nothing when run.
 */
package jred.util;

public class JREDANTIO {

	public static void main(String[] arg){
		
	}
}
