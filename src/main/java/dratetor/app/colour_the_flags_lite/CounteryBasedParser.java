/*
 * Turns a country XML stream into a list of CounteryList objects using Android's SAX element
 * listeners. parse registers one listener per tag under root/Country, then runs a single UTF-8
 * parse. The listeners share the counteryList, imageslist and comp fields as the current country,
 * image group and component. Each Country start makes a fresh CounteryList, its text children fill
 * it, and its end appends it to the result. Inside Images, a new Comp starts when an Index ends
 * and is added to the group when FinalColor ends, so tag order within a Component matters.
 */
package dratetor.app.colour_the_flags_lite;

import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CounteryBasedParser extends DefaultHandler {
	
	public static String XML_TYPE;
	/**
	 * Current country being filled; it is replaced at each Country start, so it is only valid
	 * between that start and the matching end.
	 */
	private CounteryList counteryList;
	
	/**
	 * Current component; it is replaced whenever an Index element ends.
	 */
	private Comp comp;
    
	/**
	 * Current image group; it is replaced at each Images start and attached to the country at its
	 * end.
	 */
	private Imageslist imageslist;
	
	
	
	
	/**
	 * Tag names are matched exactly against the XML; the element paths built in parse depend on
	 * these strings.
	 */
	String ROOT_TAG="root";
	String COUNTERY="Country";
    String country_id="CountryId";
    String country_name="CountryName";
    String country_hint1="Hint1";
    String country_hint2="Hint2";
    String country_images="Images";
    String country_colortable="ColorTableColor";
    String country_discription="Description";
    
    String IMAGES="Images";
    String COMPONENT="Component";
    String img_index="Index";
    String img_name="ImageName";
    String imgX_cord="X";
    String imgY_cord="Y";
    String img_width="Width";
    String img_height="Height";
    String img_initcolor="InitialColor";
    String img_finalcolor="FinalColor";
    
    
    /**
     * Starts with one Comp so comp is not null before the first Index element ends.
     */
    public CounteryBasedParser(){
    	
    	comp=new Comp();
    	
    }
    
    
    public List<CounteryList> parse(InputStream inputStream) {
	        
		   // Collects countries in document order; it is final so the anonymous listeners can add
		   // to it.
		   final List<CounteryList> allCounteryList=new ArrayList<CounteryList>();
		   RootElement root = new RootElement(ROOT_TAG);
	       // Only Country elements directly under root are tracked; children with no registered
	       // listener are ignored by the SAX element tree.
	       Element item = root.getChild(COUNTERY);
	       
	       
	      
	        
	        item.setStartElementListener(new StartElementListener(){
                
                public void start(Attributes attrs) {
                    counteryList = new CounteryList();
                }
            });
	        
	        
              item.setEndElementListener(new EndElementListener(){
                
                public void end() {
                    // Adds the same object that the start listener created, so the fields set by
                    // the child listeners are kept.
                    allCounteryList.add(counteryList);
                }
            });
	      
	        
              item.getChild(country_id).setEndTextElementListener(new EndTextElementListener(){
		                public void end(String body) {
		                    counteryList.setId(body);
		                }
		            });
              
              item.getChild(country_name).setEndTextElementListener(new EndTextElementListener(){
	                public void end(String body) {
	                    counteryList.setName(body);
	                }
	            });
              
              item.getChild(country_hint1).setEndTextElementListener(new EndTextElementListener(){
	                public void end(String body) {
	                    counteryList.setHint1(body);
	                }
	            });
              
              item.getChild(country_hint2).setEndTextElementListener(new EndTextElementListener(){
	                public void end(String body) {
	                    counteryList.setHint2(body);
	                }
	            });
              
              item.getChild(country_colortable).setEndTextElementListener(new EndTextElementListener(){
	                public void end(String body) {
	                    counteryList.setColor_table(body);
	                }
	            });
              
              item.getChild(country_discription).setEndTextElementListener(new EndTextElementListener(){
	                public void end(String body) {
	                    counteryList.setDescription(body);
	                }
	            });
              
             
             	   
         
              // Each Images element gets its own list, so one country's components do not appear
              // in the next country.
              item.getChild(IMAGES).setStartElementListener(new StartElementListener(){
	                
	                public void start(Attributes attrs) {
	                	
	                   imageslist =new Imageslist();
	                    
	                }
	               
	            });
                
              item.getChild(IMAGES).setEndElementListener(new EndElementListener() {
                	
                    public void end() {
                        
                       // Attaches the list at the end of Images; a country without an Images
                       // element keeps a null image list.
                       counteryList.setImages(imageslist);
                    
                    }
                });
              
              
              
              item.getChild(IMAGES).getChild(COMPONENT).getChild(img_index).setEndTextElementListener(new EndTextElementListener(){
	                public void end(String body) {
	                	// A new Comp per Index keeps earlier components from being overwritten, so
	                	// Index must come before the other fields of its Component.
	                	comp=new Comp();
	                 	comp.setId(body);
	             
	                    
	                }
	            });
              
              item.getChild(IMAGES).getChild(COMPONENT).getChild(img_name).setEndTextElementListener(new EndTextElementListener(){
	                public void end(String body) {
	                	comp.setName(body);
	                }
	            });
              
              
              item.getChild(IMAGES).getChild(COMPONENT).getChild(img_width).setEndTextElementListener(new EndTextElementListener(){
	                public void end(String body) {
	                 	comp.setWidth(body);
	                }
	            });
              
              
              item.getChild(IMAGES).getChild(COMPONENT).getChild(img_height).setEndTextElementListener(new EndTextElementListener(){
	                public void end(String body) {
	                	comp.setHeight(body);
	                }
	            });
              
              
              item.getChild(IMAGES).getChild(COMPONENT).getChild(img_initcolor).setEndTextElementListener(new EndTextElementListener(){
	                public void end(String body) {
	                 	comp.setIntialColor(body);
	                }
	            });
              
              
              item.getChild(IMAGES).getChild(COMPONENT).getChild(img_finalcolor).setEndTextElementListener(new EndTextElementListener(){
	                public void end(String body) {
	                	comp.setFinalColor(body);
	                	// Adds comp once FinalColor ends; an X or Y placed after FinalColor is
	                	// still written to this same comp object until the next Index replaces it.
	                	imageslist.add(comp);
	                	
	                }
	            });
              
              item.getChild(IMAGES).getChild(COMPONENT).getChild(imgX_cord).setEndTextElementListener(new EndTextElementListener(){
	                public void end(String body) {
	                	comp.setX(body);
	                }
	            });
              
              item.getChild(IMAGES).getChild(COMPONENT).getChild(imgY_cord).setEndTextElementListener(new EndTextElementListener(){
	                public void end(String body) {
	                	comp.setY(body);
	                }
	            });
              

		        
	        try {
	        	
	        	// Runs the whole parse synchronously; all listeners above fire on this thread
	        	// before the list is returned.
	        	Xml.parse(inputStream,Xml.Encoding.UTF_8,root.getContentHandler());
	        	
	        	
	        	
	        	return allCounteryList;
	        	
	           } catch (IOException e) {
	            // I/O and malformed-XML errors are rethrown unchecked, so callers get no partial
	            // list.
	            throw new RuntimeException(e);
	        } catch (SAXException e) {
	        	System.out.println("Exception    ::::::"+e);
	            throw new RuntimeException(e);
	        }
	    }
	
	
}
