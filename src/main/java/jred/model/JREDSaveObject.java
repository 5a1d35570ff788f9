/*
 * Holds three lists: init strings, plus method and relation entries, each stored as an ArrayList.
 * The getters return the live lists, and reinit swaps in new empty ones, so references fetched
 * earlier keep the old contents.
 */
package jred.model;

import java.util.ArrayList;

public class JREDSaveObject {

  public ArrayList initlist = new ArrayList();
  public ArrayList methodslist = new ArrayList();
  public ArrayList relationlist = new ArrayList();

  public JREDSaveObject() {
  }

  public void addinitlist(String _str) {
    initlist.add(_str);

  }

  public void addmethods(ArrayList method) {
    methodslist.add(method);
  }


  public void addrelation(ArrayList rel) {
    relationlist.add(rel);
  }


  public ArrayList getinitlist() {
    return initlist;
  }

  public ArrayList getmethodslist() {
    return methodslist;
  }

  public ArrayList getrelation() {
    return relationlist;
  }

  public ArrayList removemethod(int i) {
    methodslist.remove(i);
    return methodslist;
  }

  public void reinit() {
    initlist = new ArrayList();
    methodslist = new ArrayList();
    relationlist = new ArrayList();

  }


}
