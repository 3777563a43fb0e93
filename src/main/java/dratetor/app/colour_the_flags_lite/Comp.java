/*
 * Carries one flag component parsed from XML: index, image name, position, size, and initial and
 * final colour, all kept as raw strings for callers to convert.
 */
package dratetor.app.colour_the_flags_lite;

import java.io.Serializable;

public class Comp implements Serializable{
	
	 /**
	  * Every field stays null until its setter runs; CounteryBasedParser sets them one XML element
	  * at a time.
	  */
	 String i_indx  ;
		String i_name;
		String i_xcord;
		String i_ycord;
		String i_width;
		String i_height;
		String i_initclr;
		String i_finalclr;
		
	public String getIndex() {
		return i_indx;
	}
	/**
	 * Sets the value that getIndex returns.
	 */
	public void setId(String index) {
		i_indx=index;
	}
	public String getName() {
		return i_name ;
	}
	public void setName(String name){
		i_name=name;
	}
	
	public String getX(){
		return i_xcord;
	}
	public void setX(String x) {
		i_xcord=x;
	}
	public String getY(){
		return i_ycord;
	}
	public void setY(String y) {
		i_ycord=y;
	}
	public String getWidth(){
		return i_width;
	}
	public void setWidth(String width) {
		i_width=width;
	}
	public String getHeight(){
		return i_height;
	}
	public void setHeight(String height) {
		i_height=height;
	}
	public String getIntialColor(){
		return i_initclr;
	}
	public void setIntialColor(String intialcolor) {
		i_initclr=intialcolor;
	}
	public String getFinalColor(){
		return i_finalclr;
	}
	public void setFinalColor(String finalcolor) {
		i_finalclr=finalcolor;
	}
	
	

}
