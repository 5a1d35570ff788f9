/*
 * Assembles the source text of an abstract XDoclet-tagged EJB entity bean from three lists:
 * initlist of settings read by position, rellist of [bean name, interface suffix] pairs and
 * methodlist of [comment, name, type] triples. getbuf joins, in order, the package line, the lines
 * of header.txt, imports, the class doc and create methods, the primary-key accessors, relation
 * accessors when rellist is not empty, one getter/setter pair per method entry, and the lines of
 * fotter.txt. Both text files are read from the working directory; if either is missing an error
 * dialog is shown and generation continues without its lines.
 */
package jred.model;

import java.io.RandomAccessFile;
import java.util.ArrayList;

import javax.swing.JFrame;

import jred.controller.JREDError;
import jred.util.JREDFileUtil;

public class JREDWriter {
  /**
   * Never cleared, so each getbuf call appends another full copy to the text already built.
   */
  public StringBuffer bufmain = new StringBuffer();
  public ArrayList initlist = null;
  public ArrayList methodlist = null;
  public ArrayList rellist = null;
  public static final String SPACER = "    ";

  public JREDWriter() {
  }

  /**
   *
   * @param initlist ArrayList
   * @param methodlist ArrayList
   * @param rellist ArrayList
   */
  public JREDWriter(ArrayList initlist, ArrayList methodlist, ArrayList rellist) {
    this.initlist = initlist;
    this.methodlist = methodlist;
    this.rellist = rellist;
  }

  /**
   *
   * @return String
   */
  public String getbuf() {
    // Needs the three-list constructor: after the no-arg one rellist is null and size() throws
    // NullPointerException.
    this.bufmain.append(getheader());
    if (rellist.size() > 0) {
      bufmain.append(getrelation());
    }
    bufmain.append(getfotter());
    return bufmain.toString();
  }

  /**
   *
   * @return String
   */
  private String getheader() {
    StringBuffer buf = new StringBuffer();

    // initlist index 1 gives the package, written as "package <value>;" followed by a blank line.
    buf.append("package " + JREDFileUtil.replacebtod( (String) initlist.get(1)) + ";"
               + "\n\n");
    try {
      // RandomAccessFile.readLine turns each byte into one char, so header lines come through as
      // Latin-1 text; each gets its newline restored.
      RandomAccessFile read = new RandomAccessFile("header.txt", "r");
      String s;
      while ( (s = read.readLine()) != null) {
        buf.append(s + "\n");
      }
      read.close();
    }
    catch (Exception x) {
      // A failure only shows a dialog; the package line and everything after header.txt are still
      // produced.
      x.printStackTrace();
      JREDError.showmsg(new JFrame(), "Cannot access header.txt");
    }
    buf.append(getxdoclettags());
    return buf.toString();

  }

  /**
   *
   * @return String
   */
  public String getxdoclettags() {
    StringBuffer buf = new StringBuffer();

    // Indexes read from initlist: 1 package, 2 bean name, 5 JNDI name, 6 primary-key field name, 7
    // its type, 9 author; the list must hold at least ten entries.
    String name = (String)initlist.get(2);
    // Taken from the raw name; every interface class name below cuts namelen - 4 characters, so
    // "AccountBean" yields "Account" plus "Remote", "LocalRemote", "RemoteHome" or
    // "LocalRemoteHome", and a name shorter than four characters throws
    // StringIndexOutOfBoundsException.
    int namelen=name.length();

    // Imports the primary-key class, the bean name plus "PK" in the same package.
    buf.append("import "+JREDFileUtil.replacebtod((String) initlist.get(1))+"."+
      JREDFileUtil.replacebtod((String)initlist.get(2))+
      "PK;\n\n");

    if (rellist.size() > 0) {
      for (int i = 0; i < rellist.size(); i++) {
        ArrayList list = (ArrayList) rellist.get(i);
        String beanname = (String) list.get(0);
        // Drops the last four characters; for example "AddressBean" becomes "Address".
        String parsebeanname = beanname.substring(0,beanname.length()-4);
        // The second entry is the suffix joined to the shortened name; with "Remote",
        // "AddressBean" imports <package>.AddressRemote.
        String remotename = (String) list.get(1);
        buf.append("import "+JREDFileUtil.replacebtod((String) initlist.get(1))+"."+parsebeanname+
          remotename + ";\n\n");

      }

    }


    String dochead = ""+

        " /**" + "\n"+


        " * JRED Generated"+"\n"+" * Add addtional tags as needed, make the final changes before generating the code base"+"\n"+
        " *"+"\n"+
        " * @ejb.bean"+"\n"+
        " *     name="+'"'+initlist.get(2)+'"'+"\n"+
        " *     jndi-name="+'"'+initlist.get(5)+ '"'+ "\n"+
        " *"+"\n"+

        " * @ejb.finder"+"\n"+
        " *     signature="+'"'+"java.util.Collection findAll()"+'"'+"\n"+
        " *     unchecked="+'"'+"true"+'"'+"\n"+
        " *"+"\n"+
        " * @ejb.transaction"+"\n"+
        " *     type="+'"'+"Required" + '"'+"\n"+
        " *"+"\n"+
        " * @ejb.interface"+"\n" +

        " * remote-class="+'"'+JREDFileUtil.replacebtod((String)initlist.get(1))+"."+
        JREDFileUtil.replacebtod((String) initlist.get(2)).substring(0,namelen-4)+"Remote"+'"'+"\n"+

        " * local-class="+'"'+JREDFileUtil.replacebtod((String)initlist.get(1))+"."+
        JREDFileUtil.replacebtod((String) initlist.get(2)).substring(0,namelen-4)+"LocalRemote"+'"'+"\n"+

        " *"+"\n"+

        " * @ejb.home"+"\n"+
        " *     remote-class="+'"'+JREDFileUtil.replacebtod((String)initlist.get(1))+ "." +JREDFileUtil.replacebtod((String) initlist.get(2)).substring(0,namelen-4)+"RemoteHome"+'"'+"\n"+
        " *     local-class="+'"'+JREDFileUtil.replacebtod((String)initlist.get(1))+ "." +JREDFileUtil.replacebtod((String) initlist.get(2)).substring(0,namelen-4)+"LocalRemoteHome"+'"'+"\n"+
        " *"+"\n"+
        " * @ejb.pk" +"\n"+
        " *     class="+'"'+JREDFileUtil.replacebtod((String)initlist.get(1))+ "." +JREDFileUtil.replacebtod((String) initlist.get(2))+"PK"+'"'+"\n"+
        " *"+"\n"+
        " *  @ejb.value-object"+"\n"+
        " *     match="+'"'+"*"+'"'+"\n"+
        " *"+"\n"+
        " * @version $Revision: $"+"\n"+
        " * @author "+initlist.get(9)+"\n"+
        " */"+"\n"+
        "public abstract class "+initlist.get(2) +
        " implements EntityBean"+"\n{"+"\n" ;

    // Writes an ejbCreate taking the primary-key type and field name, which calls the matching
    // setter and returns null as container-managed persistence expects, plus an empty
    // ejbPostCreate with the same parameter.
    String constructor =""+

      SPACER+"  EntityContext ctx;"+"\n\n"+

      SPACER+" /**"+"\n"+
      SPACER+" * @ejb.create-method"+"\n"+
      SPACER+" * @ejb.permission"+"\n"+
      SPACER+" *    role-name="+'"'+"Administrator"+'"'+"\n"+
      SPACER+" */"+"\n"+
      SPACER + " public "+JREDFileUtil.replacebtod((String) initlist.get(2)) + "PK " + "ejbCreate("+ initlist.get(7)+ " "+ initlist.get(6)+ ")" +
      "\n"+SPACER+"        throws CreateException {"+ "\n"+SPACER+"    set"+JREDFileUtil.methodname((String) initlist.get(6))+"("+initlist.get(6) +");\n"+SPACER+"    return null;"+"\n"+ SPACER +" }"+"\n\n"+

      SPACER +" /**"+"\n"+
      SPACER +" * Create account."+"\n"+
      SPACER +" */"+"\n"+
      SPACER +" public void ejbPostCreate("+ initlist.get(7)+ " "+ initlist.get(6)+ ")"+"\n" +
      SPACER +"        throws CreateException {"+"\n" +
      SPACER +" }"+"\n\n";


    buf.append(dochead);
    buf.append(constructor);

    // The primary-key field gets an abstract getter and setter whose names come from
    // JREDFileUtil.methodname applied to the field name.
    String fields = SPACER + " /**" +"\n"+
                SPACER + " * @ejb.pk-field"+"\n"+
                SPACER + " * @ejb.persistent-field"+"\n"+
                SPACER + " * @ejb.persistence"+"\n"+
                SPACER + " *    column-name="+'"'+initlist.get(6)+'"'+"\n"+
                SPACER + " * @ejb.value-object"+"\n"+
                SPACER + " *    match="+'"'+"*"+'"'+"\n"+
                SPACER + " */\n"+
                SPACER + "public abstract " + initlist.get(7) + " get" +JREDFileUtil.methodname((String) initlist.get(6))+"();"+"\n\n"+
                SPACER + "/**"+"\n" +
                SPACER + " * @ejb.interface-method"+"\n" +
                SPACER +" */"+"\n" +
                SPACER + "public abstract void set" +JREDFileUtil.methodname((String) initlist.get(6))+
                "("+ initlist.get(7)+" "+initlist.get(6)+");"+"\n\n";

    buf.append(fields);

    return buf.toString();

  }

  /**
   *
   * @return String
   */
  private String getrelation() {
     // Trace for bean "CustomerBean" and entry ["AddressBean", "Remote"]: relation name
     // "CustomerBeans-AddressBean", role "CustomerBean-has-a-AddressBean", getter "AddressRemote
     // getAddressBeanRelation()", setter parameter "addressbean".
     String name = (String) initlist.get(2);
    StringBuffer buf = new StringBuffer();

    for (int i = 0; i < rellist.size(); i++) {
      ArrayList list = (ArrayList) rellist.get(i);
      String beanname = (String) list.get(0);
      // Same four-character cut as in getxdoclettags, with the same exception on names shorter
      // than four characters.
      String parsebeanname = beanname.substring(0,beanname.length()-4);
      String remotename = (String) list.get(1);
      String relbuilder = "    /**"+"\n"+
                        "    *"+"\n"+
                        "    * @ejb.relation"+"\n"+
                        "    * name="+'"'+name+"s-"+beanname+'"'+"\n"+
                        "    "+"* role-name="+'"'+name+"-has-a-"+beanname+'"'+"\n"+
                        "    "+ "* target-ejb="+'"'+beanname+'"'+"\n"+
                        "    "+ "*/"+"\n"+
                        "    "+ "public abstract "+parsebeanname+remotename+" get"+beanname+"Relation();"+"\n\n"+
                        "    "+ "/** " +"\n"+
                        "    "+ "* @param "+ beanname + "\n"+
                        "    "+ "*/"+"\n"+
                        "    "+ "public abstract void set"+beanname+"Relation("+parsebeanname+remotename+" "+
                        beanname.toLowerCase()+");"+"\n\n";

      buf.append(relbuilder);


    }
    return buf.toString();

  }

  /**
   *
   * @return String
   */
  private String getfotter() {
    StringBuffer buf = new StringBuffer();

    for (int j = 0; j < methodlist.size(); j++) {
      // Each method entry must hold comment, name and type as strings at indexes 0, 1 and 2.
      ArrayList metl = (ArrayList) methodlist.get(j);
      buf.append(buildsetgetmethod( (String) metl.get(0), (String) metl.get(1), (String) metl.get(2)));

    }
    try {
      // Read after the method accessors, so the footer lines land last in the generated text.
      RandomAccessFile read = new RandomAccessFile("fotter.txt", "r");
      String s;
      while ( (s = read.readLine()) != null) {
        buf.append(s + "\n");
      }
      read.close();

    }
    catch (Exception x) {
      JREDError.showmsg(new JFrame(), "Cannot access fotter.txt");
x.printStackTrace();

    }
    return buf.toString();
  }

  /**
   *
   * @param comment String
   * @param name String
   * @param type String
   * @return String
   */
  private String buildsetgetmethod(String comment, String name, String type) {
    // Emits an abstract getter and setter for one field; the comment text follows "*" directly,
    // with no space added.
    String methodbuilder = "    /**"+"\n"+
                      "    *"+comment +"\n"+
                      "    "+"*"+ "\n"+
                      "    "+"* @ejb.interface-method"+"\n"+
                      "    "+"* @ejb.persistent-field"+"\n"+
                      "    "+"* @ejb.persistence"+"\n"+
                      "    "+"*    column-name="+name+"\n"+
                      "    "+"*/"+"\n"+
                      "    "+ "public abstract "+type+" get"+JREDFileUtil.methodname(name)+"();"+"\n\n"+
                      "    "+ "/** " +"\n"+
                      "    "+ "* @ejb.interface-method"+"\n"+
                      "    "+"*/"+"\n"+
                      "    "+ "public abstract void set" +JREDFileUtil.methodname(name)+ "("+type+ " "+name+");"+"\n\n";

    return methodbuilder;
  }



  /**
   * Only constructs an empty writer and prints a blank line; no source is generated.
   */
  public static void main(String[] arg) {
    new JREDWriter();
    System.out.println();

  }

}
