/*
 * Turns one or more Android APKs into copies whose launcher is a wrapper activity, driving
 * apktool, jar, xcopy, keytool, jarsigner and zipalign through Windows cmd shells. newMain reads a
 * properties file into shared static fields, such as props, the signing flags and the ad and
 * tracking settings. It then prepares a tmp folder holding the unpacked and decoded wrapper APK
 * and calls processApp for each APK taken from the raw folder. processApp decodes the app, has
 * editXML rewrite its manifest, copies the wrapper's smali code in, has editSmali fill
 * placeholders, rebuilds into the wrapped folder, then signs, aligns and verifies. editXML must
 * run before editSmali, because it sets the ENTRY_CLASS and PACKAGE values that editSmali writes
 * into the wrapper's smali.
 */
package com.renvizo.automation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;
import java.util.Scanner;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * All state is static and shared by every processApp call, so per-app values such as ENTRY_CLASS,
 * PACKAGE and mCount stay from one APK to the next until they are assigned again.
 */
public class AndroidWrapperAutomation {
    
    static final String PROGRAM_ROOT_DIR = "e:\\apktoolNew";
    /**
     * File name of the wrapper APK that newMain both unzips and decodes from the libs folder.
     */
    static final String ADQ_WRAPPER_APK = "RenviZoWrapper.apk";
    /**
     * Windows shell command prefixes; the target path or paths are appended after the trailing
     * space.
     */
    private static String CMD_CREATE_DIR = "cmd /c mkdir ";
    private static String CMD_MV_FILE = "cmd /c move ";
    /**
     * Callers prepend "cmd /c libs\" so apktool is taken from libs relative to the working
     * directory. For example, newMain runs "cmd /c libs\apktool decode -f libs/RenviZoWrapper.apk
     * tmp/wrapper".
     */
    private static final String CMD_DECODE_APKFILE = "apktool decode -f ";
    /**
     * Set by newMain to ROOT_DIR, or "." when that is absent. editXML writes the rewritten
     * manifest to its tmp subfolder, and processApp builds the decoded app's path from it.
     */
    static String ops_dir_path;

    /**
     * Loaded by readConfigs; every method that reads configuration needs readConfigs to have run
     * first, or getProperty throws NullPointerException.
     */
    private static Properties props;
    private static String P_ROOT_DIR = "ROOT_DIR";
    private static String P_APP_NAME = "APP_NAME";
    private static String P_SRC_APK = "SRC_APK_FILE";
    /**
     * Working folder under ROOT_DIR holding the unzipped wrapper APK, the decoded wrapper in
     * tmp/wrapper and the decoded app in tmp/app.
     */
    private static final String TMP_DIR = "tmp"; 
    private static String P_WRAPPER_DIR_VAL = "wrapper";
    private static String P_SITE_ID = "SITE_ID";
    private static String P_APK_SIGNING = "APK_SIGNING";
    /**
     * Replacement values for the pre- and post-ad placeholders; newMain overwrites them from
     * PRE_AD and POST_AD and falls back to "true" when a value is blank.
     */
    private static String P_SHOW_PRE_AD = "true";
    private static String P_SHOW_POST_AD = "true";
    /**
     * Starts as the same text as the UA_TRACKING_ID placeholder, so when no ID is configured the
     * placeholder is replaced by itself.
     */
    private static String P_GOOGLE_TRACKING_UA_ID = "UA-XXXX-Y";
    

    
    /**
     * Placeholder in the wrapper smali that editSmali replaces with the SITE_ID property.
     */
    private static String P_ADQ_SITE_ID_VAL = "xxx-xxx-xxx";
    
    /**
     * Keys readConfigs requires to be present; it checks presence only, so newMain still rejects
     * empty values.
     */
    private static String[] PROPERTIES = {P_SITE_ID, P_APK_SIGNING};

    // Smali file of the wrapper activity, edited to point at the app's entry class and package.
    private static String P_SMALI_FILE_ADQ = "smali/com/renvizo/adwrapper/RenviZoWrapperActivity.smali";
    /**
     * Placeholders in the wrapper smali for the app's package and launcher class. replaceAll
     * treats them as regular expressions, where each '.' matches any character.
     */
    private static String P_PACKAGE_HOLDER_VAL = "xxx.yyy";
    private static String P_CLASS_HOLDER_VAL = "xxx.yyy.HelloWorld";
    /**
     * Placeholder tokens in the wrapper smali for the pre- and post-ad switches, replaced with
     * P_SHOW_PRE_AD and P_SHOW_POST_AD.
     */
    private static String SHOW_PRE_AD = "xPREADx";
    private static String SHOW_POST_AD = "xPOSTADx";
    private static String MANIFEST_FILE = "AndroidManifest.xml";
    /**
     * Filled by editXML from the launcher activity and the manifest package, then read by
     * editSmali; both are null until the first editXML call gets that far.
     */
    private static String ENTRY_CLASS;
    private static String PACKAGE;
    
    
    /**
     * Certificate and keystore settings copied from the config by newMain; the seven name fields
     * make up mDname.
     */
    static String mCountryCode;
    static String mState;
    static String mCity;
    static String mOrg;
    static String mOrgUnit;
    static String mLastName;
    static String mFirstName;
    static String mKeyAlias;
    /**
     * newMain sets this equal to mKeyPasswd, so keytool uses one password for both the store and
     * the key.
     */
    static String mStorePasswd; 
    static String mKeyPasswd;
    static String mKeyStore;
    static String mNewUserCert;
    
    /**
     * Set from the dbgg property. When true, execCMD echoes each command, editSmali exceptions are
     * printed in processApp, and the tmp folders are kept.
     */
    static boolean mDebugMessage = false;
    /**
     * Step counter that execCMD prints while it is above zero. processApp sets it to 1 at the
     * start of each app, and newMain sets it to 0 before cleanup so cleanup prints no step.
     */
    static int mCount = 0;
    /**
     * Signing mode from APK_SIGNING: renvizo sets mKeySign, self sets mSelfKeySign, and no leaves
     * both false. mNewUser chooses between generating a keystore and using one from the keystore
     * folder.
     */
    static boolean mKeySign = false;
    static boolean mSelfKeySign = false;
    static boolean mNewUser = false;
    
    /**
     * Quoted distinguished names for keytool -dname: mAdqDname for the default key, and mDname
     * built from the user's name and organisation fields.
     */
    private static String mAdqDname;
    private static String mDname;
    
    /**
     * Placeholder tokens in the wrapper smali for the tracking ID and the analytics switch.
     * P_USE_GOOGLE_ANALYTIC is the replacement, which newMain sets to "true" only when a tracking
     * ID is configured.
     */
    private static String UA_TRACKING_ID = "UA-XXXX-Y";
    private static String P_USE_GOOGLE_ANALYTIC = "false";
    private static String USE_GOOGLE_ANALYTIC = "xxGAxx";
    
    
    /**
     * Runs a command line, in dir if given, waits for it and returns its exit code. It returns -1
     * for a blank command or when starting or waiting throws. Callers treat any non-zero value as
     * failure, so a tool exiting with -1 looks the same as a launch error.
     */
    private static int execCMD(String cmd, File dir) {
        int i = -1 ;
        
        if(cmd == null || cmd.trim().length() < 1)
            return i;
        try {
            if(mDebugMessage)
                System.out.println(cmd);
            else {
                // Outside debug mode, prints the step number and then advances it, so a run prints
                // 1, then 2 and so on, for each command while mCount is positive.
                if(mCount > 0)
                    System.out.println("Doing Step " +(mCount++));
            }
            Process p = null;
            // A null dir runs the process in the JVM's working directory. Runtime.exec splits the
            // string on whitespace into arguments.
            if(dir == null)
               p = Runtime.getRuntime().exec(cmd);
            else
               p = Runtime.getRuntime().exec(cmd, null, dir);
            
            // The error and output streams are given to two StreamGobbler objects, which are
            // started before waitFor so their reading can go on while this thread blocks.
            StreamGobbler errorGobbler = new StreamGobbler(p.getErrorStream(), "ERROR");
            // any output?

            StreamGobbler outputGobbler = new StreamGobbler(p.getInputStream(), "OUTPUT");
                // start gobblers
                errorGobbler.start();
                outputGobbler.start();
            // Blocks until the child exits; an interruption lands in the catch below and leaves i
            // at -1.
            i = p.waitFor();
        }
        catch(Throwable t) {
          System.out.println("exception happened - here's what I know: ");
          t.printStackTrace();         
        }
        
        return i;
    }
    
    /**
     * Same as the method above, but the working directory comes from the property prop_name; a
     * missing property gives -1 without running anything.
     */
    private static int execCMD(String cmd, String prop_name) {
        String dir_name = props.getProperty(prop_name);
        int i;
        if(dir_name == null) {
            System.out.println("Property " + prop_name + " does not exist!!");
            i = -1;
        }
        else {
            File dir = new File(dir_name);
            i = execCMD(cmd, dir);
        }
        return i; 
    }

    /**
     * Loads the properties file into a fresh props and ends the JVM with status -1 when any key in
     * PROPERTIES is absent.
     */
    private static void readConfigs(String filename) 
            throws FileNotFoundException, IOException {
        props = new Properties();
        FileInputStream in = new FileInputStream(filename);
        props.load(in);
        in.close();
        
        // Ensure all properties exists.
        for(String p : PROPERTIES) {
            if(!props.containsKey(p)) {
                System.out.println("Property " + p +" does not exist!!");
                System.exit(-1);
            }
        }
    }

    
    /**
     * Rewrites the wrapper activity's smali in place, replacing its placeholders with the app's
     * entry class, package, site ID, ad switches and analytics values. With appDir null the file
     * is looked up under ROOT_DIR/APP_NAME/APP_NAME; otherwise it is looked up under appDir. It
     * needs props loaded and ENTRY_CLASS and PACKAGE set by editXML.
     */
    public static void editSmali(String appDir) 
            throws FileNotFoundException, IOException {
        
        // open the file for reading
        
        String path;
        File file = null;
        if (appDir == null) {
            path = props.getProperty(P_ROOT_DIR)+File.separator+props.getProperty(P_APP_NAME);
            file = new File(
                    path + File.separator + 
                    props.getProperty(P_APP_NAME) +
                    File.separator + P_SMALI_FILE_ADQ);
        }else {
            file = new File(
                    appDir + File.separator + P_SMALI_FILE_ADQ);
        }
        Scanner sc = new Scanner(file);
        StringBuilder sb = new StringBuilder();
        String newLineCh = System.getProperty("line.separator");

        // Lines are joined again with the platform separator. The loop tests hasNext, which looks
        // for a token, so reading stops once only whitespace is left and trailing blank lines are
        // dropped.
        while (sc.hasNext()) {
            String line = sc.nextLine();
            sb.append(line);
            sb.append(newLineCh);
        }
        sc.close();

        // now we have the entire content of the file in sb, do a simple
        // string replace on it
        String newText = sb.toString()
                .replaceAll(P_CLASS_HOLDER_VAL, ENTRY_CLASS)
                .replaceAll(P_PACKAGE_HOLDER_VAL, PACKAGE)
                .replaceAll(P_ADQ_SITE_ID_VAL, props.getProperty(P_SITE_ID))
                .replaceAll(SHOW_PRE_AD, P_SHOW_PRE_AD)
                .replaceAll(SHOW_POST_AD, P_SHOW_POST_AD)
                .replaceAll(UA_TRACKING_ID, P_GOOGLE_TRACKING_UA_ID)
                .replaceAll(USE_GOOGLE_ANALYTIC, P_USE_GOOGLE_ANALYTIC);
        
        // The class placeholder is replaced before the package placeholder because the package
        // placeholder is its prefix. With PACKAGE com.ex.app and ENTRY_CLASS com.ex.app.Main,
        // xxx.yyy.HelloWorld becomes com.ex.app.Main, while the opposite order would give
        // com.ex.app.HelloWorld. A null replacement value makes replaceAll throw before the file
        // is opened for writing.
        sb  = new StringBuilder(newText);
        // FileWriter truncates the file when it opens, which is why the whole new text is built
        // first.
        FileWriter fw = new FileWriter(file);
        fw.write(sb.toString());
        fw.flush();
        fw.close();
    }

    /**
     * Bumps the versions on the first manifest element and writes the document back to the same
     * path. versionCode goes up by one, and versionName becomes the next major number plus ".0".
     * For example, versionCode 7 and versionName 2.3.1 become 8 and 3.0. Any parse, number or
     * write exception is printed, and the file is then left as it was.
     */
    private static void changeVersionName(String manifestFilePath) {
        DocumentBuilderFactory odbf = DocumentBuilderFactory.newInstance();
        try {
            // External general and parameter entities and external DTD loading are turned off
            // before parsing, so the parser reads no files or URLs the manifest refers to.
            odbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            odbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            odbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder odb = odbf.newDocumentBuilder();
            Document odoc = odb.parse(manifestFilePath);
            NodeList nodeList = odoc.getElementsByTagName("manifest");
            // Only the first manifest element is used; if there is none, item(0) is null and the
            // resulting NullPointerException goes to the catch.
            Node n = nodeList.item(0);
            if (n.hasAttributes()) {
                // get attributes names and values
                NamedNodeMap map = n.getAttributes();
                Node versionCode = map.getNamedItem("android:versionCode");
                Node versionName = map.getNamedItem("android:versionName");
                Element elem = (Element) nodeList.item(0);
                String value;
                int newVersion = 0;
                if (versionName != null) {
                    value = versionName.getNodeValue();
                    // Only the part before the first dot counts; a non-numeric part throws
                    // NumberFormatException, which skips the write.
                    String versionParts[] = value.split("\\.");
                    if (versionParts != null) {
                        newVersion = Integer.parseInt(versionParts[0]) + 1;
                    }
                }
                if (versionCode != null) {
                    int newVersionCode = 0;
                    value = versionCode.getNodeValue();
                    if(value != null)
                        newVersionCode = Integer.parseInt(value) + 1;
                    // Both attributes are set only when versionCode exists; if versionName is
                    // absent, it is written as 0.0.
                    elem.setAttribute("android:versionCode", ""+newVersionCode);
                    elem.setAttribute("android:versionName", newVersion+".0");
                }
            }
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            DOMSource source = new DOMSource(odoc);
            StreamResult result = new StreamResult(new File(manifestFilePath));
            transformer.transform(source, result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Sets android:hardwareAccelerated to true on the first application element, but only when
     * that element already has attributes, and rewrites the file in place. Errors are printed and
     * leave the file unchanged.
     */
    public static void addHardwareAccelaration(String manifest_file_path) {
        DocumentBuilderFactory odbf = DocumentBuilderFactory.newInstance();
        try {
            odbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            odbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            odbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder odb = odbf.newDocumentBuilder();
            Document odoc = odb.parse(manifest_file_path);
            NodeList nodeList = odoc.getElementsByTagName("application");
            Node n = nodeList.item(0);
            if (n.hasAttributes()) {
                
                Element elem = (Element) nodeList.item(0);
                elem.setAttribute("android:hardwareAccelerated", "true");
            }
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            DOMSource source = new DOMSource(odoc);
            StreamResult result = new StreamResult(new File(manifest_file_path));
            transformer.transform(source, result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return;
    }
    
    /**
     * Prepares the app manifest for the wrapper and returns 0 when a launcher was found, otherwise
     * -1. It first lets changeVersionName and addHardwareAccelaration rewrite the file, then
     * parses it again so their edits are kept. It moves the MAIN/LAUNCHER pair to a new wrapper
     * activity, adds permissions, and writes the result to ops_dir_path/tmp instead of over its
     * input. It also sets ENTRY_CLASS and PACKAGE.
     */
    private static int editXML(String manifest_file_path) {
           changeVersionName(manifest_file_path);
           addHardwareAccelaration(manifest_file_path);
           DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
           try {
               f.setFeature("http://xml.org/sax/features/external-general-entities", false);
               f.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
               f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
               DocumentBuilder odb = f.newDocumentBuilder();
               Document odoc = odb.parse(manifest_file_path);
               Node applicationTag, metaTagForGoogleVersion;
               applicationTag = odoc.getElementsByTagName("application").item(0);
               
               // Only the first element named meta-tag is examined. If that element has attributes
               // but a different android:name, it is left alone and no new element is added.
               metaTagForGoogleVersion = odoc.getElementsByTagName("meta-tag").item(0);
               if (metaTagForGoogleVersion != null && metaTagForGoogleVersion.hasAttributes()) {
                   //google Version already exists . update the version.
                   NamedNodeMap map = metaTagForGoogleVersion.getAttributes();
                   if ("com.google.android.gms.version".equalsIgnoreCase(map.getNamedItem("android:name").getNodeValue().toString())) {
                       Node androidValue = map.getNamedItem("android:value");
                       androidValue.setNodeValue("4323000");
                   }
               } else {
                   //create new entry
                   Element metaTag = odoc.createElement("meta-tag");
                   metaTag.setAttribute("android:name", "com.google.android.gms.version");
                   metaTag.setAttribute("android:value", "4323000");
                   applicationTag.appendChild(metaTag);
                   
               }
               // Searches each intent-filter for an action named android.intent.action.MAIN
               // followed, later in the same filter, by a category
               // android.intent.category.LAUNCHER. A LAUNCHER category placed before the action is
               // not matched, and names are compared ignoring case.
               NodeList nodes = odoc.getElementsByTagName("intent-filter");
               boolean found = false;
               Node main_node = null, launcher_node = null,intent_node;

               int i;
               for (i=0; i < nodes.getLength(); i++) {
                  intent_node = nodes.item(i);
                  NodeList child_nodes= intent_node.getChildNodes();
                  int j;
                  
                  for (j=0; nodes.item(i).hasChildNodes() && j < child_nodes.getLength(); j++) {
                      Node child = child_nodes.item(j);
                      if (child != null) {
                         if (child.getNodeName().equalsIgnoreCase("action")) {
                            if (child.hasAttributes()) {
                               NamedNodeMap map = child.getAttributes();
                               if (map.getNamedItem("android:name").getNodeValue().equalsIgnoreCase(
                                       "android.intent.action.MAIN")) {
                                  main_node = child;

                                  // Scans the siblings after the MAIN action; item returns null
                                  // past the last child, which ends the loop. Advancing j here
                                  // also moves the outer loop on.
                                  while( (child = child_nodes.item(++j)) != null) {
                                     if (child != null && child.getNodeName().equals("category")) {
                                        if (child.hasAttributes()) {
                                           NamedNodeMap map1 = child.getAttributes();
                                           Node tmp = map1.getNamedItem("android:name" );
                                           if (tmp != null && tmp.getNodeValue().equalsIgnoreCase(
                                                 "android.intent.category.LAUNCHER")) {
                                              launcher_node = child;
                                              found = true;
                                              break;
                                           }
                                        }
                                     }
                                  }
                               }
                            }
                         }
                      }
                      if (found) break;
                  }
                  // Filters without the pair are skipped. If none matches, no manifest is written
                  // to tmp and the method ends with -1.
                  if (!found)
                     continue;

                  odoc.getDomConfig().setParameter("infoset", true);

                  // The activity holding the launcher intent-filter.
                  Element oldActNode = (Element)main_node.getParentNode().getParentNode();
                  oldActNode.getAttribute("android:label");
                  oldActNode.getAttribute("android:configChanges");
                  // The intent-filter's parent is the launcher activity. It keeps its attributes,
                  // but its launch mode becomes standard, while the wrapper activity below uses
                  // singleTask.
                  oldActNode.setAttribute("android:launchMode","standard");
                  
                  // Disconnect them from their parents.
                  main_node.getParentNode().removeChild(main_node);
                  // Both nodes are detached before they are appended elsewhere; the old filter
                  // stays on the original activity with any other children it had.
                  launcher_node.getParentNode().removeChild(launcher_node);

                  // Attach both nodes to an empty copy of the intent-filter
                  Node n = intent_node.cloneNode(false);
                  // The shallow clone keeps the filter's attributes but no children, so the new
                  // filter holds only MAIN and LAUNCHER.
                  n.appendChild(main_node);
                  n.appendChild(launcher_node);

                  // Create a copy of original/old activity node with attributes.
                  Element ele = (Element) oldActNode.cloneNode(false);
                  // The activity clone is also shallow. It inherits attributes such as label and
                  // theme from the original, and the values set here override name, launch mode,
                  // orientation and configChanges.
                  ele.setAttribute("android:name", "com.renvizo.adwrapper.RenviZoWrapperActivity");
                  ele.setAttribute("android:launchMode", "singleTask");
                  ele.setAttribute("android:screenOrientation", "portrait");
                  ele.setAttribute("android:configChanges", "orientation|screenSize");

                  // Append the launcher intent-filter to the wrapper activity
                  ele.appendChild(n);

                  // Append the wrapper activity to the application node.
                  intent_node.getParentNode().getParentNode().appendChild(ele);
                  // ENTRY_CLASS takes the original launcher activity's name as written, which may
                  // be relative; it is resolved against PACKAGE after the loop.
                  NamedNodeMap map = intent_node.getParentNode().getAttributes();
                  Node tmp = map.getNamedItem("android:name" );
                  if(tmp != null)
                     ENTRY_CLASS = tmp.getNodeValue();

                  //Add Manifests Permission
                  NodeList nodeList = odoc.getElementsByTagName("manifest");
                  // Five uses-permission elements are appended to the first manifest element on
                  // each run, whether or not the app already declares them.
                  if(nodeList.getLength()>0){
                  	Node manifestNode = nodeList.item(0);
                  	
                  	Element perm = odoc.createElement("uses-permission");
                  	perm.setAttribute("android:name", "android.permission.INTERNET");
                  	manifestNode.appendChild(perm);
                  	
                  	perm = odoc.createElement("uses-permission");
              	  	perm.setAttribute("android:name", "android.permission.ACCESS_NETWORK_STATE");
              	  	manifestNode.appendChild(perm);
                  	perm = odoc.createElement("uses-permission");
              	  	perm.setAttribute("android:name", "android.permission.ACCESS_COARSE_LOCATION");
              	  	manifestNode.appendChild(perm);
                  	perm = odoc.createElement("uses-permission");
              	  	perm.setAttribute("android:name", "android.permission.ACCESS_FINE_LOCATION");
              	  	manifestNode.appendChild(perm);
                  	perm = odoc.createElement("uses-permission");
              	  	perm.setAttribute("android:name", "android.permission.WRITE_EXTERNAL_STORAGE");
              	  	manifestNode.appendChild(perm);
                  }
                                  
                  // Normalize the document to ensure text nodes are ready/right.
                  odoc.normalize();
                  TransformerFactory transformerFactory = TransformerFactory.newInstance();
                  Transformer transformer = transformerFactory.newTransformer();
                  DOMSource source = new DOMSource(odoc);
                  // The output goes to ops_dir_path/tmp/AndroidManifest.xml, and processApp then
                  // moves it over the decoded app's manifest. The break means only the first
                  // matching filter is processed.
                  StreamResult result = new StreamResult(new File(ops_dir_path + "/tmp/" + MANIFEST_FILE));
                  transformer.transform(source, result);
                  break;
               }
               // PACKAGE comes from the package attribute of the first manifest element that has
               // one.
               NodeList nodeList = odoc.getElementsByTagName("manifest");
               for (i=0;nodeList != null && i < nodeList.getLength(); i++) {
                  Node n = nodeList.item(i);
                  if (n.hasAttributes()) {
                     NamedNodeMap map = n.getAttributes();
                     Node tmp = map.getNamedItem("package" );
                     if (tmp != null) {
                        PACKAGE = tmp.getNodeValue();
                        break;
                     }
                  }
               }
               
               // Resolves the activity name: under package com.ex.app, ".Main" and "Main" both
               // become com.ex.app.Main, and a name already containing a dot is kept. A null
               // ENTRY_CLASS throws here, so the method returns -1.
               if(ENTRY_CLASS.startsWith(".")) {
                  ENTRY_CLASS = PACKAGE + ENTRY_CLASS;
               }
               else if (ENTRY_CLASS.contains("."))  {
               }
               else {
                  ENTRY_CLASS = PACKAGE + "." + ENTRY_CLASS;
               }
               return found ? 0 : -1;
           } catch(Exception e) {
         	  try {
            	  e.printStackTrace();
         		  return -1;
               } catch(Exception ee) {
            	  ee.printStackTrace();
               }
           }
           return -1;
       }
    
    /**
     * Validates the config, sets the shared fields, prepares tmp, and then wraps either APK_FILE
     * or every .apk in raw. Invalid settings end the JVM with status -1, while a failing app
     * prints a message and processing moves on to the next one.
     */
    public static void newMain(String args[]) {
    	 
           if (args.length < 1) {
               System.out.println("Usage: java AndroidWrapperAutomation <conf-file>");
               System.exit(-1);
           }
           
           System.out.println("Setting up");

           try {
               readConfigs(args[0]);
           }
           catch(FileNotFoundException e) {
               e.printStackTrace();
               System.out.println("Config file not found: " + args[0]);
               System.exit(-1);
           } catch (IOException e) {
               e.printStackTrace();
               System.out.println("Cannot read config file: " + args[0]);
               System.exit(-1);
            }
   
             // Only the exact, case-sensitive value "true" turns on debug echo and keeps the tmp
             // folders.
             if(props.getProperty("dbgg") != null &&  props.getProperty("dbgg").equals("true"))
            	  mDebugMessage = true;
              
              // Any newUser value other than "true" leaves mNewUser false.
              if(props.getProperty("newUser") != null) {
            	  if(props.getProperty("newUser").equals("true"))
            			  mNewUser = true;
              } else {
            	  mNewUser = false;
              }
              
              String appSigning = props.getProperty(P_APK_SIGNING);
              String adqSiteID = props.getProperty(P_SITE_ID);
              
              if(adqSiteID == null || adqSiteID.length() < 1) {
            	  System.out.println("Failed !");
            	  System.out.println("Please provide SITE_ID given by RenviZo.");
            	  System.exit(-1);
              }
              
              if(appSigning == null || appSigning.length() < 1) {
            	  System.out.println("Failed !");
            	  System.out.println("Please choose one of the following option for " + " APK_SIGNING.");
            	  System.out.println("1. renvizo \t\t: [RenviZo will sign using default key.] ");
            	  System.out.println("2. self \t\t: [Put your existing certificate(keystore) file in the given keystore folder, and provide password and alias name.] ");
            	  System.out.println("3. no \t\t\t: [Generate unsigned apk.] ");// For this we don't require above key details
            	  System.exit(-1);
              }
              
              // The mode is compared after trimming and is case-sensitive, so "Self" falls into
              // the error branch.
              if(appSigning.trim().equals("renvizo")) {
            	  mKeySign = true;
              }
              else if(appSigning.trim().equals("self")) {
            	  mSelfKeySign = true;
              }
              else if(appSigning.trim().equals("no")){
            	  mKeySign = false;
              }
              else {
            	  	System.out.println("Failed !");
            	  	System.out.println("Please choose one of the following option for " + " APK_SIGNING.");
	            	System.out.println("1. renvizo \t\t: [RenviZo will sign using default key.] ");
	            	System.out.println("2. self \t\t: [Put your existing certificate(keystore) file in the given keystore folder, and provide password and alias name.] ");
	            	System.out.println("3. no \t\t\t: [Generate unsigned apk.] ");// For this we don't require above key details
            	  	System.exit(-1);
              }
             
              mKeyStore = props.getProperty("KEY_STORE_FILE_NAME");
              mKeyAlias = props.getProperty("KEY_ALIAS");
              mKeyPasswd = props.getProperty("KEY_PASSWORD");
              // The keystore password is the key password; there is no separate config key for it.
              mStorePasswd = mKeyPasswd;
              mFirstName = props.getProperty("FIRST_NAME");
              mLastName = props.getProperty("LAST_NAME");
              mOrgUnit = props.getProperty("ORGANISATIONAL_UNIT");
              mOrg = props.getProperty("ORGANISATION");
              mCity = props.getProperty("CITY");
              mState = props.getProperty("STATE");
              mCountryCode = props.getProperty("COUNTRY_CODE");
              mNewUserCert = props.getProperty("newUser");
              
              P_SHOW_PRE_AD = props.getProperty("PRE_AD");
              P_SHOW_POST_AD = props.getProperty("POST_AD");
              P_GOOGLE_TRACKING_UA_ID = props.getProperty("GOOGLE_TRACKING_UA_ID");
              
              
              // A blank PRE_AD or POST_AD defaults to "true", which is the value written over its
              // smali placeholder.
              if(P_SHOW_PRE_AD == null || P_SHOW_PRE_AD.trim().length() < 1)
            	  P_SHOW_PRE_AD = "true";
              if(P_SHOW_POST_AD == null || P_SHOW_POST_AD.trim().length() < 1)
            	  P_SHOW_POST_AD = "true";
              
              // A blank tracking ID turns analytics off and keeps the placeholder text; any other
              // value turns analytics on.
              if(P_GOOGLE_TRACKING_UA_ID == null || P_GOOGLE_TRACKING_UA_ID.trim().length() < 1) {
            	  P_USE_GOOGLE_ANALYTIC = "false";
            	  P_GOOGLE_TRACKING_UA_ID = "UA-XXXX-Y";
              } else {
            	  P_USE_GOOGLE_ANALYTIC = "true";
              }
              
              /* Create certificate string */
              if(mFirstName != null && mLastName != null && mOrgUnit != null && mOrg != null && mCity != null && mState != null && mCountryCode != null )
              mDname = "\"" +"CN="+mFirstName.trim()+" "+mLastName.trim()+", OU="+mOrgUnit.trim()+", O="+mOrg.trim()+", L="+mCity.trim()+", S="+mState.trim()+", C="+mCountryCode.trim()+"\"";
              // Like mDname above, this value is wrapped in double quotes so cmd hands the spaced
              // text to keytool as one argument. mDname is built only when all seven fields are
              // set, in the form CN=first last, OU=unit, O=org, L=city, S=state, C=code.
              mAdqDname = "\""+"CN="+"AdWrapper, OU=AdWrapper, O=AdWrapper, L=Bangalore, S=Karnataka, C=IN"+"\"";
              
              /* Check either necessary details are given or not */
              // Also check if specified Keysotre file exists or not in the keystore folder
              
              if(mSelfKeySign && mNewUser) {
            	  // A new self-signed keystore needs the keystore name, alias, password and all
            	  // seven name fields, because keytool generates the key with mDname.
            	  if(mKeyStore == null || mKeyStore.trim().length() < 1) {
                	  System.out.println("Failed !.");
                	  System.out.println("Please Input KeyStore name in config.txt");
                	  System.exit(-1);
            	  }
            	  
            	  if(mKeyAlias == null || mKeyAlias.trim().length() < 1) {
                	  System.out.println("Failed !.");
                	  System.out.println("Please Input KeyAlias in config.txt");
                	  System.exit(-1);
            	  }
            	  
            	  if(mKeyPasswd == null || mKeyPasswd.trim().length() < 1) {
            		  System.out.println("Failed !.");
            		  System.out.println("Please Input Key Password in config.txt");
            		  System.exit(-1);
            	  }
            	  
            	  if(mFirstName == null || mFirstName.trim().length() < 1) {
            		  System.out.println("Failed !.");
            		  System.out.println("Please Input your First name in config.txt");
            		  System.exit(-1);
            	  }
            	  
            	  if(mLastName == null || mLastName.trim().length() < 1) {
            		  System.out.println("Failed !.");
            		  System.out.println("Please Input your Last name in config.txt");
            		  System.exit(-1);
            	  }
            	  
            	  if(mOrgUnit == null || mOrgUnit.trim().length() < 1) {
            		  System.out.println("Failed !.");
            		  System.out.println("Please Input your Organisational Unit in config.txt");
            		  System.exit(-1);
            	  }
            	  
            	  if(mOrg == null || mOrg.trim().length() < 1) {
            		  System.out.println("Failed !.");
            		  System.out.println("Please Input name of Organisation in config.txt");
            		  System.exit(-1);
            	  }
            	  
            	  if(mCity == null || mCity.trim().length() < 1) {
            		  System.out.println("Failed !.");
            		  System.out.println("Please Input your City in config.txt");
            		  System.exit(-1);
            	  }
            	  
            	  if(mState == null || mState.trim().length() < 1) {
            		  System.out.println("Failed !.");
            		  System.out.println("Please Input your State in config.txt");
            		  System.exit(-1);
            	  }

            	  if(mCountryCode == null || mCountryCode.trim().length() < 1) {
            		  System.out.println("Failed !.");
            		  System.out.println("Please Input your Country Code in config.txt");
            		  System.exit(-1);
            	  }
            	  
            	  
              } else if(mSelfKeySign && !(mNewUser)) {
            	  // An existing keystore needs only its file name, alias and password.
            	  if(mKeyStore == null || mKeyStore.trim().length() < 1) {
                	  System.out.println("Failed !.");
                	  System.out.println("Please Input KeyStore file name in config.txt");
                	  System.exit(-1);
            	  }
            	  
            	  if(mKeyAlias == null || mKeyAlias.trim().length() < 1) {
                	  System.out.println("Failed !.");
                	  System.out.println("Please Input KeyAlias in config.txt");
                	  System.exit(-1);
            	  }
            	  
            	  if(mKeyPasswd == null || mKeyPasswd.trim().length() < 1) {
            		  System.out.println("Failed !.");
            		  System.out.println("Please Input Key Password in config.txt");
            		  System.exit(-1);
            	  }
            	  
            	  
              }
              
              // Only "self" with an existing keystore reads keystore/<KEY_STORE_FILE_NAME>; the
              // other modes need no keystore there.
              File f = new File(".\\keystore"+File.separator+mKeyStore);
              // The keystore folder is resolved against the JVM's working directory, not ROOT_DIR,
              // and processApp checks the same path again before signing.
              if(mSelfKeySign && !mNewUser && !f.exists()) {
            	  System.out.println("Failed !.");
            	  System.out.println("Specified Keysotre file not found, in keystore folder !.");
            	  System.exit(-1);
              }
       
        	// ROOT_DIR is the working directory for all later commands; when it is absent, the
        	// JVM's working directory is used. mkdir's exit code is ignored, so an existing tmp is
        	// reused.
        	String cwd = props.getProperty(P_ROOT_DIR);
        	if (cwd == null)
                cwd = ".";
             ops_dir_path = cwd;
        	File cwdFile = new File(cwd);
        	execCMD(CMD_CREATE_DIR + TMP_DIR, cwdFile);

        	File tmpDirFile = new File(cwd+File.separator+TMP_DIR);
        	
        	// The wrapper APK is unzipped into tmp, with libs as a sibling of tmp, which leaves
        	// its .js and .png files there for processApp's jar -uvf. It is also decoded into
        	// tmp/wrapper, whose smali is copied into each app.
        	execCMD("cmd /c jar -xvf ../libs/RenviZoWrapper.apk", tmpDirFile);
        	execCMD("cmd /c libs"+File.separator+CMD_DECODE_APKFILE + "libs/" + ADQ_WRAPPER_APK + " " + TMP_DIR + "/" + P_WRAPPER_DIR_VAL, cwdFile);
        	
        	// APK_FILE names a file inside raw, which is where processApp looks for it.
        	String appApk = props.getProperty("APK_FILE");
        	if (appApk != null) { //If Apk file specified for wrapping
        		if (processApp(appApk, cwdFile) != 0) {
            		System.out.println("Failed ");
        		}
        		
        	} else { // Process all apk files in raw folder
        	// Without APK_FILE, every regular file in raw whose name ends in .apk (case-sensitive)
        	// is wrapped, in the order listFiles returns them.
        	File folder = new File(cwdFile.getAbsolutePath()+File.separator+"raw");
        		File[] listOfFiles = folder.listFiles();
        		for (int i = 0; i < listOfFiles.length; i++) {
        			if (listOfFiles[i].isFile()) {
        			String fileName = listOfFiles[i].getName();
        				if (fileName.endsWith(".apk")) {
        				if (processApp(fileName, cwdFile) != 0) {
            		System.out.println("Failed ");
        		}
        				}
        			}
        		}
        	}
        	// Resets the counter so the cleanup command prints no step number.
        	mCount = 0;
  
            if(!mDebugMessage)
        	    execCMD("cmd /c rmdir /s/q " + TMP_DIR, cwdFile);
       
        }

    
    /**
     * Wraps one APK from raw into wrapped under the same name, returning 0 on success and -1 at
     * the first failing step. The steps run in a fixed order: decode, edit manifest, replace it,
     * copy smali, edit smali, build, add resources, sign, align and verify. It relies on newMain
     * having prepared tmp and set ops_dir_path to cwdFile's path.
     */
    private static int processApp (String appApk, File cwdFile) {
    	mCount = 1;
    	System.out.println("RenviZo AdsNvelope Version 2.3");
    	System.out.println("Processing " + appApk);
	
	// Decoding the App apk file using apktool
		File tmpDir = new File(cwdFile.getAbsoluteFile()+File.separator+"tmp");
		// Removes any tmp/app left from a previous app; a failure here, such as when the folder is
		// absent, is ignored.
		execCMD("cmd /c rmdir /s/q app", tmpDir);
		if(execCMD("cmd /c libs"+File.separator+CMD_DECODE_APKFILE + "raw" + File.separator + appApk + " " + TMP_DIR + "/app" , cwdFile) != 0) {
			System.out.println("Decode Failed ! ..");
        	return -1;
		}
        
		//Editing App's manifest file
        int ret = editXML(ops_dir_path+File.separator+"tmp"+File.separator+"app"+File.separator+ MANIFEST_FILE);
        if (ret < 0) {
        	System.out.println("Unable to change manifest file");
        	return -1;
        }
        
        // editXML wrote the new manifest to ops_dir_path/tmp. The relative tmp here names the same
        // file because commands run in cwdFile, whose path is ops_dir_path.
        if(execCMD(CMD_MV_FILE + "tmp" + File.separator + MANIFEST_FILE + " " 
                + ops_dir_path + File.separator + "tmp"+File.separator+"app" + 
                File.separator + MANIFEST_FILE, cwdFile) != 0 ) {
			System.out.println("Moving File  Failed ! ..");
        	return -1;
		}
        
        //Copying the java class extended from Activity from wrapper to App
        if(execCMD("xcopy " + TMP_DIR + File.separator + P_WRAPPER_DIR_VAL + 
                File.separator + "smali" + File.separator + "com " 
            + TMP_DIR + File.separator + "app" + File.separator
            + "smali" + File.separator + "com " +" /S /I /Y", cwdFile) != 0) {
        	// The xcopy above copies tmp/wrapper/smali/com into tmp/app/smali/com with subfolders
        	// (/S), treating the target as a folder (/I) and overwriting (/Y). This puts the
        	// wrapper activity next to the app's code.
        	System.out.println("Copy from wrapper to app Failed ! ..");
            return -1;
        }
        
        //Editing Java class to add App's class and package name
        String appDir = ops_dir_path + File.separator + TMP_DIR + File.separator + "app";
        try {
        	// Must come after editXML, since it writes the ENTRY_CLASS and PACKAGE values set
        	// there.
        	editSmali(appDir);
        } catch (FileNotFoundException e) {
        	if(mDebugMessage)
        		e.printStackTrace();
        	return -1;
        } catch (IOException e) {
            if(mDebugMessage)
            	e.printStackTrace();
            return -1;
        }
        
        //Building the Wrapped App using apktool
        File prg_file = new File(cwdFile.getAbsolutePath()+File.separator+"libs");
        String inDir = cwdFile.getAbsolutePath() + File.separator + TMP_DIR + File.separator
                + "app";
        String outFile = cwdFile.getAbsolutePath() + File.separator + "wrapped" + File.separator + appApk;
                
        // apktool runs from libs and builds the absolute tmp/app path into wrapped. The jar -uvf
        // step after it adds the wrapper's .js and .png files from tmp, and its exit code is not
        // checked.
        if(execCMD("cmd /c apktool build -f " + inDir + " " + outFile, prg_file) != 0) {
        	System.out.println("Build Failed ! ..");
        	return -1;
        }
        
        //Adding ADQ resources.
        execCMD("cmd /c jar -uvf "+ outFile + " *.js *.png", tmpDir);
        
        /**
         * Check for signing type renvizo, self and no.
         */
        if(mKeySign) {
           	
        	// Default mode: the key file is looked up in the JVM's working directory, while
        	// keytool and jarsigner run in cwdFile. If the file is absent, a 2048-bit RSA key
        	// valid for 10000 days is generated under alias adwrapper before signing.
        	File f = new File("adwrapper.key");
        	
        	if(f.exists()) {
        		if(execCMD("cmd /c jarsigner -sigalg SHA1withRSA -digestalg SHA1 -keystore adwrapper.key -storepass adwrapper2208 wrapped"+File.separator+appApk + " adwrapper", cwdFile ) != 0) {
            		System.out.println("Default Apk Signing Failed !...");
            		return -1;
        		}
        	} else {
        	if(execCMD("cmd /c keytool -genkey -noprompt -alias adwrapper -dname " + mAdqDname +
        			" -keystore adwrapper.key -storepass adwrapper2208 -keypass adwrapper2208 -keyalg RSA -keysize 2048 -validity 10000", cwdFile) != 0) {
        		System.out.println("Default Key Generation Failed !...");
        		return -1;
        	}
           
        	if(execCMD("cmd /c jarsigner -sigalg SHA1withRSA -digestalg SHA1 -keystore adwrapper.key -storepass adwrapper2208 wrapped"+File.separator+appApk + " adwrapper", cwdFile ) != 0) {
        		System.out.println("Default Apk Signing Failed !...");
        		return -1;
        	}
        	}
        } else if (mSelfKeySign && mNewUser) {
        	// Self mode with newUser: the keystore path is used as configured. When the file is
        	// absent, the keystore is generated with mDname and then used for signing, and each
        	// value is quoted so names with spaces survive cmd.
        	File f = new File(mKeyStore);
        	if(f.exists()) {
        		if(execCMD("cmd /c jarsigner -sigalg SHA1withRSA -digestalg SHA1 -keystore "+"\""+mKeyStore+"\""+" -storepass "+"\""+mKeyPasswd+"\""+" wrapped"+File.separator+appApk+" \""+mKeyAlias+"\"", cwdFile ) != 0) {
            		System.out.println("Self Key Signing Failed !...");
            		return -1;
        		}
        	} else {
	        	if(execCMD("cmd /c keytool -genkey -noprompt -alias "+"\""+mKeyAlias+"\""+" -dname "+mDname+" -keystore "+"\""+mKeyStore+"\""+" -storepass "+"\""+mStorePasswd+"\""+" -keypass "+"\""+mKeyPasswd+"\""+" -keyalg RSA -keysize 2048 -validity 10000", cwdFile) != 0) {        		
	        		System.out.println("Self Key Generation Failed !...");
	        		return -1;
	        	}
	        	
	        	if(execCMD("cmd /c jarsigner -sigalg SHA1withRSA -digestalg SHA1 -keystore "+"\""+mKeyStore+"\""+" -storepass "+"\""+mKeyPasswd+"\""+" wrapped"+File.separator+appApk+" \""+mKeyAlias+"\"", cwdFile ) != 0) {
	        		System.out.println("Self Key Signing Failed !...");
	        		return -1;
	        	}
        	}
        	
        } else if (mSelfKeySign && !(mNewUser)) {
        	// Self mode with an existing keystore: signs with keystore/KEY_STORE_FILE_NAME using
        	// the configured alias and password.
        	File f = new File(".\\keystore"+File.separator+mKeyStore);
        	if(!f.exists()) {
        		System.out.println("Specified Keysotre file not found, in keystore folder !...");
        		return -1;
        	} else {	
        	 if(execCMD("cmd /c jarsigner -sigalg SHA1withRSA -digestalg SHA1 -keystore "+"\".\\keystore"+File.separator+mKeyStore+"\""+" -storepass "+"\""+mKeyPasswd+"\""+" wrapped"+File.separator+appApk+" \""+mKeyAlias+"\"", cwdFile ) != 0) {
        		System.out.println("Signing with self keystore/certificate Failed, Please provide all the information correctlly !...");
        		return -1;
        	 }
        	}
       }
        
        // Alignment comes after signing, because signing rewrites the archive. zipalign writes a
        // _tmp copy, the original is deleted, and the aligned copy takes its name.
        if(execCMD("cmd /c libs" + File.separator + "zipalign -f 4 wrapped"+File.separator+ appApk + " wrapped" + File.separator + appApk + "_tmp" , cwdFile) != 0) {
			System.out.println("ZipAliging  Failed !...");
        	return -1;
        }
        
        execCMD("cmd /c del wrapped" + File.separator + appApk, cwdFile);
        // The default key is deleted after every app, so each app wrapped in "renvizo" mode is
        // signed with a newly generated key.
        File f = new File("adwrapper.key");
        if(f.exists())
        	execCMD("cmd /c del adwrapper.key", cwdFile);
        if(execCMD("cmd /c rename wrapped" + File.separator +appApk + "_tmp "+ appApk, cwdFile) != 0) {
			System.out.println("Failed !...");
			return -1;
        }
        
        // Verification runs in every mode, including when no signing was chosen.
        if(execCMD("cmd /c jarsigner -verbose -verify wrapped"+File.separator+appApk, cwdFile) != 0) {
			System.out.println("Apk Signing verification Failed !...");
			return -1;
        }
        
        // In debug mode the decoded app is kept for inspection.
        if(!mDebugMessage)
        execCMD("cmd /c rmdir /s/q app", tmpDir);
        
        String msg;
        if(mSelfKeySign)
        	msg = "Success -- Generated Signed Wrapped App using Your keystore at : "+outFile;
        else if(mKeySign)
        	msg = "Success -- Generated Signed Wrapped App using Default keystore at : "+outFile;
        else
        	msg = "Success -- Generated Unsigned Wrapped App at : "+outFile+".\nBefor Publishing the apk Sign the apk with your release key !.";
        
        System.out.println(msg);
       return 0;
        	
    }
    
    /**
     * Entry point: runs newMain and then ends the JVM with status 0. Config errors exit earlier
     * with -1, but failed apps do not change the final status.
     */
    public static void main(String args[]) {
       newMain(args);
       System.exit(0);
       
        if (args.length < 1) {
            System.out.println("Usage: java AndroidWrapper <conf-file>");
            System.exit(-1);
        }
        try {
            readConfigs(args[0]);
        }
        catch(FileNotFoundException e) {
            e.printStackTrace();
            System.out.println("Config file not found: " + args[0]);
            System.exit(-1);
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("Cannot read config file: " + args[0]);
            System.exit(-1);
         }

        
        String app_name = props.getProperty(P_APP_NAME);
        File tmp_file = new File(ops_dir_path = props.getProperty(P_ROOT_DIR) + File.separator + app_name );
        execCMD(CMD_CREATE_DIR + props.getProperty(P_ROOT_DIR), (File)null);
        execCMD(CMD_CREATE_DIR + ops_dir_path, new File(props.getProperty(P_ROOT_DIR)));
        File app_dir = tmp_file;
        execCMD(CMD_CREATE_DIR + TMP_DIR, app_dir);
        //apktool decode -f  ADQ_WRAPPER_APK
        execCMD("cmd /c "+PROGRAM_ROOT_DIR+File.separator+CMD_DECODE_APKFILE + props.getProperty(P_ROOT_DIR)+File.separator+ADQ_WRAPPER_APK + " " + P_WRAPPER_DIR_VAL, app_dir);
        //apktool decode -f SRC_APK_FILE APP_NAME
        execCMD("cmd /c "+PROGRAM_ROOT_DIR+File.separator+CMD_DECODE_APKFILE + props.getProperty(P_SRC_APK) + " " +  app_name, app_dir);
        int ret = editXML(app_dir.getPath()+File.separator+app_name+File.separator+ MANIFEST_FILE);
        if (ret < 0) {
            System.out.println("Unable to change manifest file");
            System.exit(-1);
        }
        execCMD(CMD_MV_FILE + TMP_DIR + File.separator + MANIFEST_FILE + " " + app_name
               + File.separator + MANIFEST_FILE, app_dir);
        execCMD("xcopy " + P_WRAPPER_DIR_VAL + File.separator + "smali" + File.separator + "com " 
            + app_name + File.separator + "smali" + File.separator + "com " +" /S /I /Y", app_dir);
        
        try {
            editSmali(null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            System.exit(-1);	
        } catch (IOException e) {
            e.printStackTrace();
            System.exit(-1);
        }
        
        
        File prg_file = new File(PROGRAM_ROOT_DIR);
        String inDir = props.getProperty(P_ROOT_DIR) + File.separator + app_name
                + File.separator + app_name;
        String outFile = props.getProperty(P_ROOT_DIR) + File.separator + app_name + File.separator
                + app_name + "New.apk";
        execCMD("cmd /c apktool build -f " + inDir + " " + outFile, prg_file);
        System.out.println("Program operations path: " + app_dir.getAbsolutePath());
    }

}
