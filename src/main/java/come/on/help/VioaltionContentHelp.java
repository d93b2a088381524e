/*
 * Prints two hand-kept lists of traffic violation codes to standard output as text to paste
 * elsewhere. One method wraps "[code]text" entries in <item> tags and drops five-digit codes that
 * end in 0. The other splits "code|content|fine" records and prints each as a parenthesised,
 * comma-terminated tuple line shaped like a row of a SQL VALUES list. The two methods share no
 * state and each keeps its own copy of the codes, so an entry added to one list is not seen by the
 * other.
 */
package come.on.help;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods, and both printers write straight to System.out with no return value.
 */
public class VioaltionContentHelp {

	/**
	 * Builds the "[code]text" list, then prints each kept entry as one <item> line, in insertion
	 * order.
	 */
	public static void printAndroidArrayXml(){
		// Each entry must contain '[' before ']', otherwise indexOf returns -1 and the substring
		// below throws StringIndexOutOfBoundsException.
		List<String> vioaltions = new ArrayList<String>();
		vioaltions.add("[1018]机动车不在机动车道内行驶的");
		vioaltions.add("[10180]机动车不在机动车道内行驶的");
		vioaltions.add("[1019]机动车违反规定使用专用车道的");
		vioaltions.add("[10190]机动车违反规定使用专用车道的");
		vioaltions.add("[1021]遇前方机动车停车排队等候或者缓慢行驶时，从前方车辆两侧穿插行驶的");
		vioaltions.add("[1022]遇前方机动车停车排队等候或者缓慢行驶时，从前方车辆两侧超越行驶的");
		vioaltions.add("[1023]遇前方机动车停车排队等候或者缓慢行驶时，未依次交替驶入车道减少后的路口、路段的");
		vioaltions.add("[10230]遇前方机动车停车排队等候，未依次交替驶入车道减少后的路口、路段的");
		vioaltions.add("[1024]在没有交通信号灯、交通标志、交通标线或者交警指挥的交叉路口遇到停车排队等候或者缓慢行驶时，机动车未依次交替通行的");
		vioaltions.add("[10240]在没有交通信号灯、交通标志、交通标线或者交警指挥的交叉路口遇到停车排队等候或者缓慢行驶时，机动车未依次交替通行的");
		vioaltions.add("[1025]遇前方机动车停车排队等候或者缓慢行驶时，在人行横道、网状线区域内停车等候的");
		vioaltions.add("[10250]遇前方机动车停车排队等候，在人行横道区域内停车等候的");
		vioaltions.add("[10251]遇前方机动车停车排队等候，在网状线区域内停车等候的");
		vioaltions.add("[10252]遇前方机动车缓慢行驶时，在人行横道区域内停车等候的");
		vioaltions.add("[10253]遇前方机动车缓慢行驶时，在网状线区域内停车等候的");
		vioaltions.add("[1039]机动车违反规定停放、临时停车，驾驶人不在现场或者虽在现场但驾驶人拒绝立即驶离，妨碍其它车辆、行人通行的");
		vioaltions.add("[10390]机动车违反规定停放、临时停车且驾驶人不在现场，妨碍其它车辆、行人通行的");
		vioaltions.add("[10391]机动车违反规定停放、临时停车且驾驶人虽在现场拒绝立即驶离，妨碍其它车辆、行人通行的");
		vioaltions.add("[1042]机动车不按规定车道行驶的");
		vioaltions.add("[10420]机动车不按规定车道行驶的");
		vioaltions.add("[1043]变更车道时影响正常行驶的机动车的");
		vioaltions.add("[10430]变更车道时影响正常行驶的机动车的");
		vioaltions.add("[1044]在禁止掉头或者禁止左转弯标志、标线的地点掉头的");
		vioaltions.add("[10440]在禁止掉头或者禁止左转弯标志、标线的地点掉头的");
		vioaltions.add("[1045]在容易发生危险的路段掉头的");
		vioaltions.add("[10450]在容易发生危险的路段掉头的");
		vioaltions.add("[1090]机动车违反警告标志指示的");
		vioaltions.add("[10900]机动车违反警告标志指示的");
		vioaltions.add("[1091]机动车违反警告标线指示的");
		vioaltions.add("[10910]机动车违反警告标线指示的");
		vioaltions.add("[1101]驾驶人未按规定使用安全带的");
		vioaltions.add("[1207]驾驶摩托车时驾驶人未按规定戴安全头盔的");
		vioaltions.add("[12070]驾驶摩托车时驾驶人未按规定戴安全头盔的");
		vioaltions.add("[1208]机动车通过有灯控路口时，不按所需行进方向驶入导向车道的");
		vioaltions.add("[12080]机动车通过有灯控路口时，不按所需行进方向驶入导向车道的");
		vioaltions.add("[1210]通过路口遇放行信号不依次通过的");
		vioaltions.add("[12100]通过路口遇放行信号不依次通过的");
		vioaltions.add("[1211]通过路口遇停止信号时，停在停止线以内或路口内的");
		vioaltions.add("[12110]通过路口遇停止信号时，停在停止线以内或路口内的");
		vioaltions.add("[1212]通过路口向右转弯遇同车道内有车等候放行信号时，不依次停车等候的");
		vioaltions.add("[12120]通过路口向右转弯遇同车道内有车等候放行信号时，不依次停车等候的");
		vioaltions.add("[1228]路口遇有交通阻塞时未依次等候的");
		vioaltions.add("[12280]路口遇有交通阻塞时未依次等候的");
		vioaltions.add("[1229]机动车违反禁令标志指示的");
		vioaltions.add("[1230]机动车违反禁止标线指示的");
		vioaltions.add("[1231]机动车违反警告标志指示的");
		vioaltions.add("[1232]机动车违反警告标线指示的");
		vioaltions.add("[1243]遇前方机动车停车排队或者缓慢行驶时，借道超车或者占用对面车道、穿插等候车辆的");
		vioaltions.add("[12430]遇前方机动车停车排队时，借道超车或者占用对面车道、穿插等候车辆的");
		vioaltions.add("[12431]遇前方机动车缓慢行驶时，借道超车或者占用对面车道、穿插等候车辆的");
		vioaltions.add("[1301]机动车逆向行驶的");
		vioaltions.add("[13010]机动车逆向行驶的");
		vioaltions.add("[1302]机动车不按交通信号灯规定通行的");
		vioaltions.add("[13020]机动车不按机动车信号灯表示通行的");
		vioaltions.add("[13021]机动车不按车道信号灯表示通行的");
		vioaltions.add("[13022]机动车不按方向指示信号灯表示通行的");
		vioaltions.add("[1303]机动车行驶超过规定时速50％以下的");
		vioaltions.add("[13030]机动车行驶超过规定时速达到30%但未达50%的");
		vioaltions.add("[13031]机动车行驶超过规定时速达到20%但未达30%的");
		vioaltions.add("[13032]机动车行驶超过规定时速达到10%但未达20%的");
		vioaltions.add("[1304]从前车右侧超车的");
		vioaltions.add("[13040]从前车右侧超车的");
		vioaltions.add("[1344]机动车违反禁令标志指示的");
		vioaltions.add("[13440]机动车违反禁令标志指示的");
		vioaltions.add("[1345]机动车违反禁止标线指示的");
		vioaltions.add("[13450]机动车违反禁止标线指示的");
		vioaltions.add("[1603]机动车行驶超过规定时速50％的");
		vioaltions.add("[16030]机动车行驶超过规定时速50％的");
		vioaltions.add("[4305]在高速公路上超速不足50％的");
		vioaltions.add("[43050]在高速公路上超速不足50％的");
		vioaltions.add("[43051]在城市快速路上超速不足50％的");
		vioaltions.add("[4306]在高速公路上正常情况下以低于规定最低时速行驶的");
		vioaltions.add("[43060]在高速公路上正常情况下以低于规定最低时速行驶的");
		vioaltions.add("[43061]在城市快速路上正常情况下以低于规定最低时速行驶的");
		vioaltions.add("[4604]在高速公路上的车道内停车的");
		vioaltions.add("[4008]非紧急情况下在高速公路应急车道上行驶的");
		vioaltions.add("[40080]非紧急情况下在高速公路应急车道上行驶的");
		vioaltions.add("[40081]非紧急情况下在城市快速路应急车道上行驶的");
		vioaltions.add("[4607]在高速公路行车道上停车的");
		vioaltions.add("[46070]在高速公路行车道上停车的");
		vioaltions.add("[46071]在城市快速路行车道上停车的");
		// Output order follows the order of the add calls above; nothing is sorted or
		// de-duplicated, so entries with the same text under different codes all print.
		for (int i = 0; i < vioaltions.size(); i++) {
			String content = vioaltions.get(i);
			// code keeps the leading '[', so five-digit codes have length 6
			String vioaltionCode = content.substring(content.indexOf("["), content.indexOf("]"));
			
			// Example: "[10180" has length 6 and ends in 0, so it is skipped; "[10251" ends in 1
			// and prints; "[1090" ends in 0 but has length 5, so four-digit codes always print.
			// The whole entry, brackets included, goes inside the tags.
			if(vioaltionCode.length() != 6 || !vioaltionCode.endsWith("0")){
				System.out.println("<item>"+content+"</item>");
			}
			
		}
	}
	
	/**
	 * Parses each "code|content|fine" record and prints one tuple line per record in array order;
	 * the leading region, both timestamps, the 0 and the category literal are identical on every
	 * line, and only the code, content and fines vary.
	 */
	public static void printSqlFormat(){
		// The fine field must be a plain integer because it goes to Integer.parseInt, which throws
		// NumberFormatException on anything else and stops the loop partway through the output.
		String[] vioaltions = {"1018|机动车不在机动车道内行驶的|200",
				"10180|机动车不在机动车道内行驶的|200",
				"1019|机动车违反规定使用专用车道的|50",
				"10190|机动车违反规定使用专用车道的|50",
				"1021|遇前方机动车停车排队等候或者缓慢行驶时，从前方车辆两侧穿插行驶的|100",
				"1022|遇前方机动车停车排队等候或者缓慢行驶时，从前方车辆两侧超越行驶的|100",
				"1023|遇前方机动车停车排队等候或者缓慢行驶时，未依次交替驶入车道减少后的路口、路段的|100",
				"10230|遇前方机动车停车排队等候，未依次交替驶入车道减少后的路口、路段的|200",
				"1024|在没有交通信号灯、交通标志、交通标线或者交警指挥的交叉路口遇到停车排队等候或者缓慢行驶时，机动车未依次交替通行的|100",
				"10240|在没有交通信号灯、交通标志、交通标线或者交警指挥的交叉路口遇到停车排队等候或者缓慢行驶时，机动车未依次交替通行的|200",
				"1025|遇前方机动车停车排队等候或者缓慢行驶时，在人行横道、网状线区域内停车等候的|100",
				"10250|遇前方机动车停车排队等候，在人行横道区域内停车等候的|100",
				"10251|遇前方机动车停车排队等候，在网状线区域内停车等候的|100",
				"10252|遇前方机动车缓慢行驶时，在人行横道区域内停车等候的|100",
				"10253|遇前方机动车缓慢行驶时，在网状线区域内停车等候的|100",
				"1039|机动车违反规定停放、临时停车，驾驶人不在现场或者虽在现场但驾驶人拒绝立即驶离，妨碍其它车辆、行人通行的|200",
				"10390|机动车违反规定停放、临时停车且驾驶人不在现场，妨碍其它车辆、行人通行的|200",
				"10391|机动车违反规定停放、临时停车且驾驶人虽在现场拒绝立即驶离，妨碍其它车辆、行人通行的|200",
				"1042|机动车不按规定车道行驶的|100",
				"10420|机动车不按规定车道行驶的|100",
				"1043|变更车道时影响正常行驶的机动车的|100",
				"10430|变更车道时影响正常行驶的机动车的|100",
				"1044|在禁止掉头或者禁止左转弯标志、标线的地点掉头的|200",
				"10440|在禁止掉头或者禁止左转弯标志、标线的地点掉头的|200",
				"1045|在容易发生危险的路段掉头的|50",
				"10450|在容易发生危险的路段掉头的|200",
				"1090|机动车违反警告标志指示的|200",
				"10900|机动车违反警告标志指示的|200",
				"1091|机动车违反警告标线指示的|200",
				"10910|机动车违反警告标线指示的|200",
				"1101|驾驶人未按规定使用安全带的|50",
				"1207|驾驶摩托车时驾驶人未按规定戴安全头盔的|50",
				"12070|驾驶摩托车时驾驶人未按规定戴安全头盔的|50",
				"1208|机动车通过有灯控路口时，不按所需行进方向驶入导向车道的|100",
				"12080|机动车通过有灯控路口时，不按所需行进方向驶入导向车道的|100",
				"1210|通过路口遇放行信号不依次通过的|100",
				"12100|通过路口遇放行信号不依次通过的|100",
				"1211|通过路口遇停止信号时，停在停止线以内或路口内的|100",
				"12110|通过路口遇停止信号时，停在停止线以内或路口内的|100",
				"1212|通过路口向右转弯遇同车道内有车等候放行信号时，不依次停车等候的|100",
				"12120|通过路口向右转弯遇同车道内有车等候放行信号时，不依次停车等候的|100",
				"1228|路口遇有交通阻塞时未依次等候的|200",
				"12280|路口遇有交通阻塞时未依次等候的|200",
				"1229|机动车违反禁令标志指示的|200",
				"1230|机动车违反禁止标线指示的|200",
				"1231|机动车违反警告标志指示的|200",
				"1232|机动车违反警告标线指示的|200",
				"1243|遇前方机动车停车排队或者缓慢行驶时，借道超车或者占用对面车道、穿插等候车辆的|100",
				"12430|遇前方机动车停车排队时，借道超车或者占用对面车道、穿插等候车辆的|100",
				"12431|遇前方机动车缓慢行驶时，借道超车或者占用对面车道、穿插等候车辆的|100",
				"1301|机动车逆向行驶的|200",
				"13010|机动车逆向行驶的|200",
				"1302|机动车不按交通信号灯规定通行的|200",
				"13020|机动车不按机动车信号灯表示通行的|200",
				"13021|机动车不按车道信号灯表示通行的|200",
				"13022|机动车不按方向指示信号灯表示通行的|200",
				"1303|机动车行驶超过规定时速50％以下的|200",
				"13030|机动车行驶超过规定时速达到30%但未达50%的|200",
				"13031|机动车行驶超过规定时速达到20%但未达30%的|100",
				"13032|机动车行驶超过规定时速达到10%但未达20%的|50",
				"1304|从前车右侧超车的|200",
				"13040|从前车右侧超车的|200",
				"1344|机动车违反禁令标志指示的|200",
				"13440|机动车违反禁令标志指示的|200",
				"1345|机动车违反禁止标线指示的|200",
				"13450|机动车违反禁止标线指示的|200",
				"1603|机动车行驶超过规定时速50％的|300",
				"16030|机动车行驶超过规定时速50％的|300",
				"4305|在高速公路上超速不足50％的|200",
				"43050|在高速公路上超速不足50％的|200",
				"43051|在城市快速路上超速不足50％的|200",
				"4306|在高速公路上正常情况下以低于规定最低时速行驶的|200",
				"43060|在高速公路上正常情况下以低于规定最低时速行驶的|200",
				"43061|在城市快速路上正常情况下以低于规定最低时速行驶的|200",
				"4604|在高速公路上的车道内停车的|200",
				"4008|非紧急情况下在高速公路应急车道上行驶的|200",
				"40080|非紧急情况下在高速公路应急车道上行驶的|200",
				"40081|非紧急情况下在城市快速路应急车道上行驶的|200",
				"4607|在高速公路行车道上停车的|200",
				"46070|在高速公路行车道上停车的|200",
				"46071|在城市快速路行车道上停车的|200"
				};
		
		// Added to each base fine to form the second numeric column; a fine of 50 prints 50 and
		// 60.
		int addFine = 10;
		
		for(int i = 0; i < vioaltions.length; i++){
			String vioalt = vioaltions[i];
			// entries are "code|content|fine"
			int firstSeparator = vioalt.indexOf("|");
			// Searching from just past the first separator makes the content end at the second
			// '|', so content cannot contain '|'; a record with only one '|' yields -1 here and
			// makes the content substring throw.
			int secondSeparator = vioalt.indexOf("|", firstSeparator+1);
			String vtCode = vioalt.substring(0, firstSeparator);
			String content = vioalt.substring(firstSeparator+1, secondSeparator);
			// Takes everything after the second separator, so a further '|' would land in fine and
			// fail to parse.
			String fine = vioalt.substring(secondSeparator+1);
				
			// Trace for "10180|机动车不在机动车道内行驶的|200": prints the code after 违法代码, the content in
			// single quotes, then 200 and 210, then 'violation10180'. Each line ends with a comma.
			System.out.println("('上海','2012-07-11 00:00:00','2012-07-11 00:00:00',0,'机动车违章','违法代码"+vtCode+"', '"+content+"', "+Integer.parseInt(fine)+","+ (Integer.parseInt(fine) + addFine) +", 'violation"+vtCode+"'),");
		}
	}
	
	/**
	 * Prints the tuple lines only; the <item> printer is not called from here.
	 */
	public static void main(String[] args) {
		printSqlFormat();
	}

}
