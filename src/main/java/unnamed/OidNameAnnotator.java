/*
 * Rewrites each dotted OID found in a text as name[dotted], using MibUtils and the given
 * Properties for the lookup, and annotates a trailing " : value" the same way when one is present.
 * Matches that do not resolve, or that resolve to themselves, get no replacement and are copied
 * unchanged by appendTail.
 */
package unnamed;

import jaltatia.mibs.MibUtils;

import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Replaces dotted OIDs in a text with their MIB names,
// keeping the dotted form in brackets after the name.

public class OidNameAnnotator {

  /**
   * Matches ".1" followed by at least three more dotted arcs, plus an optional " : " and digits,
   * for example ".1.3.6.1.2 : 7".
   */
  private static String defaultPattern="(\\.1((\\.[0-9]*){3,}))(\\ \\:\\ [0-9]{1,}){0,1}";

  private Pattern pattern=null;
  private static boolean enabled=false;

  public OidNameAnnotator(){
    this(defaultPattern);
  }
  public OidNameAnnotator(String patternString){
     pattern=Pattern.compile(patternString);
  }

  public String annotate(String text, Properties ccnt){
        Matcher match=pattern.matcher(text);
        StringBuffer sb=new StringBuffer();
        String ipString=null, oidString=null, text_new=null, newString=null, valueString=null, newValue=null, aliasString=null, oName=null;
        String[] nmParts=null;
        int torc=-1;
	while(match.find()){
            ipString=text.substring(match.start(), match.end());
            oidString=MibUtils.resolveDotted(ipString, ccnt);
            nmParts=MibUtils.splitFirstSegment(oidString);

            if(oidString!=null && ! ipString.equals(oidString)){ // the OID was resolved to a name
		// Resolve the value that follows " : ", if any.
		torc=ipString.indexOf(" : "); // if a value is present
                if(torc==-1){
                   newValue="";
                }else{
                   valueString=ipString.substring(torc+" : ".length());

                   // With a value, both strings are cut before " : ", so the resolved form must
                   // contain it too. The value then reads " : v" when the lookup leaves it
                   // unchanged, or " : name[v]" otherwise.
                   newValue=MibUtils.reverseLookup(nmParts[0], valueString, ccnt);
                   oidString=oidString.substring(0, oidString.indexOf(" : "));
                   ipString=ipString.substring(0, ipString.indexOf(" : "));
                   if(valueString.equals(newValue)){
                        newValue=" : " + valueString;
                   }else{
                        newValue=" : " + newValue + "[" + valueString + "]";
                   }
                }
                newString=oidString + "[" + ipString + "]";
                newString=newString + newValue;
                match.appendReplacement(sb, newString);
            }
	}
	match.appendTail(sb);
	String s1=sb.toString();
	return s1;
  }


}
