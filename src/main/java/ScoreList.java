/*
 * Validates a player name, then sends score, area, the LANG code, main.nanido and the name to a
 * CGI script resolved against the applet's code base, mapping the outcome to a message number.
 * Negative numbers mark bad input or a failed transfer. getMessage1 and getMessage2 turn a number
 * into the first and second message line, and errorTrans picks out the two numbers that ask for a
 * retry. rank keeps the last parsed rank for the success line.
 */
import java.applet.Applet;
import java.io.DataInputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class ScoreList {
	public boolean enabled;

	private static final int MSGNO_OK	= 1;
	private static final int MSGNO_OUT	= 3;
	private static final int MSGNO_WAIT	= 2;
	private static final int MSGNO_NOTBEST = 4;

	private static final int MSGNO_OVER	= -1;
	private static final int MSGNO_ANY	= -2;
	private static final int MSGNO_SEND	= -3;
	private static final int MSGNO_ZERO	= -4;
	private static final int MSGNO_TIMEOUT = -5;

	private static final String STR_OK = "You are the ";
	private static final String STR_OK2 = " prize!";
	private static final String STR_OUT = "Sorry, You didn't win a prize.";
	private static final String STR_NOTBEST = "Sorry, It isn't your best score.";
	private static final String STR_CLICK = "Click to return";
	private static final String STR_WAIT = "Please wait...";

	private static final String STR_BADNAME1 = "Make it less than ";
	private static final String STR_BADNAME2 = " characters.";
	private static final String STR_BADNAME3 = "The characters which you can input are";
	private static final String STR_BADNAME4 = "a-z or A-Z or 0-9 or blank or hyphen.";
	private static final String STR_BADNAME5 = "Please input your name.";
	private static final String STR_SENDERR1 = "Data transmitting error";
	private static final String STR_SENDERR2 = "Please try it one more time.";
	private static final String STR_SENDERR3 = "It's time out.";

	private static final String CGI_SCORE = "cgi/addScoreAF2.cgi";

	private static final int SC_SUU = 300;
	private static final int NAME_LEN = 12;

	protected int rank = SC_SUU;
	private String LANG[] = {"","e"};

	private AF2 main;
 ScoreList(Applet parent) {
  main = (AF2)parent;
 }

 protected static String GetLankLayout(int r){
	// Right-aligns the number in three characters before the suffix; for example, 2 gives "  2nd"
	// and 7 gives "  7th". Longer numbers keep only their last three digits.
	String s = "   " + r;
	s = s.substring(s.length() - 3);
	switch(r) {
	default:
	 s += "th";
	 break;
	case 1:
	 s += "st";
	 break;
	case 2:
	 s += "nd";
	 break;
	case 3:
	 s += "rd";
	 break;
	}
	return s;
 }

 /**
  * Returns MSGNO_WAIT, not MSGNO_OK, for a valid name. Length is checked after trimming, so chars
  * always fits.
  */
 public int checkName(String name) {
  int ret = MSGNO_OK;
  int i;
  char[] chars = new char[NAME_LEN];

  // Trimming first means surrounding blanks neither count toward NAME_LEN nor fail the character
  // test, so "  ab-1 " passes as "ab-1".
  name = name.trim();
	if(name.length() > NAME_LEN) {
   return MSGNO_OVER;
  } else if(name.length() == 0) {
   return MSGNO_ZERO;
  }
  name.getChars(0, name.length(),chars,0);
  ret = MSGNO_WAIT;
  for(i=0;i<name.length();i++) {
   if(!(
       (chars[i]>='a' && chars[i]<='z') ||
       (chars[i]>='A' && chars[i]<='Z') ||
       (chars[i]>='0' && chars[i]<='9') ||
       chars[i]==' ' || chars[i]=='-'  ||
       (main.lang == 0 && chars[i] >= 256)
      )) {
    ret = MSGNO_ANY;
   }
  }
  return ret;
 }

 public String getMessage2(int msgNo){
  switch(msgNo) {
  case MSGNO_ANY:
   return STR_BADNAME4;
  case MSGNO_OVER:
   return STR_BADNAME1+NAME_LEN+STR_BADNAME2;
  case MSGNO_ZERO:
   return STR_BADNAME5;
  case MSGNO_WAIT:
   return STR_WAIT;
  case MSGNO_SEND:
  case MSGNO_TIMEOUT:
   return STR_SENDERR2;
  case MSGNO_OK:
  case MSGNO_OUT:
  case MSGNO_NOTBEST:
   return STR_CLICK;
  default:
   return "";
  }
 }

 public String getMessage1(int msgNo){
  switch(msgNo) {
  case MSGNO_ANY:
   return STR_BADNAME3;
  case MSGNO_OK:
   return STR_OK+GetLankLayout(rank)+STR_OK2;
  case MSGNO_OUT:
   return STR_OUT;
  case MSGNO_SEND:
   return STR_SENDERR1;
  case MSGNO_NOTBEST:
   return STR_NOTBEST;
  case MSGNO_TIMEOUT:
   return STR_SENDERR3;
  }
  return "";
 }

 public String getWaitMsg2(){
  return getMessage2(MSGNO_WAIT);
 }

 public String getWaitMsg1(){
  return getMessage1(MSGNO_WAIT);
 }

 public String encode2(String str){
  String kekka = "";
  // Each character is escaped on its own with the one-argument URLEncoder.encode, which uses the
  // platform default encoding. The escapes for backslash and question mark are then swapped for
  // fixed two-byte escapes.
  for(int i=0;i<str.length();i++){
   String hengoumae = str.substring(i,i+1);
   String hengousaki = URLEncoder.encode(hengoumae);
   if(hengousaki.equals("%5C")){
    hengousaki = "%81%95";
   }
   if(hengousaki.equals("%3F")){
    hengousaki = "%81%60";
   }
   kekka = kekka + hengousaki;
  }
  return kekka;
 }

 public int AddScore(int score,String name,int area) {
  main.showStatus("NOW SENDING ...");
	// The name is trimmed, as checkName does, before it is cut to NAME_LEN.
	name = name.trim();
	if(name.length() > NAME_LEN) {
   name = name.substring(0,NAME_LEN);
  }
  try {
   // Only the name is escaped; the numbers and the LANG entry go into the query as they are.
   String param = "mode=MODE_KEY_PLACEHOLDER&score=" + String.valueOf(score) +
   							"&area=" + String.valueOf(area) +
   							"&lang=" + LANG[main.lang] +
   							"&no="+main.nanido +
  	 					 	"&name=" + encode2(name.trim());
   URL url = new URL(main.getCodeBase(),CGI_SCORE+"?"+param);
   URLConnection urlc = url.openConnection();
   urlc.setDoInput(true);
   urlc.setUseCaches(false);
   DataInputStream data = new DataInputStream(urlc.getInputStream());
   // Only the first reply line is read. A missing line or non-numeric text throws, which ends as
   // MSGNO_SEND.
   String line = data.readLine();
   data.close();
   rank = Integer.parseInt(line);
   main.showStatus(" ");
   // Reply mapping: above SC_SUU means no prize, 0 means not a best score, and -1 means a
   // time-out. Any other value, negatives included, counts as a prize at that rank.
   if(rank>SC_SUU) {
    return MSGNO_OUT;
   } else if(rank==0){
    return MSGNO_NOTBEST;
   } else if(rank!=-1) {
    return MSGNO_OK;
   }
   return MSGNO_TIMEOUT;
  } catch(Exception e) {
   System.out.println("ScoreList: Add Score Error: "+"error");
   main.showStatus("ScoreList: Add Score Error: "+"error");
  }
  return MSGNO_SEND;
 }
 public boolean errorTrans(int msgNo){
  return (msgNo==MSGNO_SEND||msgNo==MSGNO_TIMEOUT);
 }
}
