/*
 * Holds one shared static background Color, RGB 175,195,220.
 */
package jred.util;

import java.awt.Color;

public class JREDColor {

	public static Color BGCOLOR = new Color(175,195,220);
	
	public JREDColor(){
		
	}
}
