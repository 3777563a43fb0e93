/*
 * Serializable record of one country: id, name, two hints, colour table, description text and its
 * Imageslist of components, filled by CounteryBasedParser.
 */
package dratetor.app.colour_the_flags_lite;

import java.io.Serializable;

public class CounteryList implements Serializable{
	
	 private String Id;
     private String Name;
     private String hint1;
     private String hint2;
     /**
      * Stored as the raw text of the ColorTableColor element.
      */
     private String color_table;
     /**
      * Raw description text; CountriesDetails splits it on '#' and '-' into tag and value pairs.
      */
     private String description;
     private Imageslist imageslist;
     
    
     public String getId() {
		  return Id;
     }
     public  void setId(String id) {
		  Id=id;	
     }
     public String getName() {
		 return Name; 
     }
     public void setName(String name) {
    	 Name=name;
         
     }
     
     /**
      * Returns the list set by setImages, or null if the country had no Images element.
      */
     public  Imageslist getImage() {
		  return imageslist;
     }
     
     public  void setImages(Imageslist imalist) {
    	 imageslist=imalist;
     }
    
     public String getHint1(){
	    	return hint1;
	    	
	 }
	    
	 public void setHint1(String h1){
		hint1=h1;
	 }
	    
	 public String getHint2(){
		return hint2;
	}
	
	 public void setHint2(String h2){
		hint2=h2;	
	}
	    
     public void setColor_table(String clr) {
    	color_table=clr;
     }   
     public String getColor_table(){
		return color_table;
     }
	
    
     public void setDescription(String description) {
    	this.description=description;
     }
     public String getDescription() {
    	 return description;
     }
    
}
