package come.on.help;

import java.util.Scanner;

public class RMBHelp {
	/**
	 * Read from the right: the last entry matches the last digit of the amount in fen.
	 */
	public static final String[] DANWEI = { "万", "仟", "佰", "拾", "亿", "仟", "佰", "拾", "万", "仟", "佰", "拾", "元", "角", "分" };
	public static final String[] DAXIE = { "零", "壹", "贰", "叁", "肆", "伍", "陆", "柒",
			"捌", "玖" };
	private double amount;

	public RMBHelp(double amount) {
		super();
		this.amount = amount;
	}

	public String toBigType() {
		String str = "";
		// 四舍五入到分，避免浮点误差丢失一分
		String temp = String.valueOf(Math.abs(Math.round(amount * 100)));

		// pre holds the digit to the right. For example, 1005.20 becomes "100520", which gives
		// 壹仟零伍元贰角.
		int pre = 0, num = 0, i = DANWEI.length - 1;

		for (int j = temp.length() - 1; i >= 0 && j >= 0; i--, j--) {
			num = temp.charAt(j) - '0';
			String out = "";
			if (num == 0) {
				// A zero at 亿 or 元 still prints the unit, at 万 only when a digit of its group above
				// is non-zero. Other zeros print 零 only when the digit to the right is non-zero.
				if (DANWEI[i].equals("亿") || DANWEI[i].equals("万") && !temp.substring(Math.max(0, j - 3), j).matches("0*")
						|| DANWEI[i].equals("元"))
					out = DANWEI[i];
				else if (pre == 0)
					out = "";
				else
					out = "零";
			} else
				out = DAXIE[num] + DANWEI[i];
			pre = num;
			str = out + str;
		}
		if (str.isEmpty())
			str = "零元";
		// Ends in 元 only when both jiao and fen are zero, so 100 gives 壹佰元整, and 0 gives 零元整.
		if (str.endsWith("元"))
			str = str.concat("整");
		return (Math.round(amount * 100) < 0 ? "负" : "") + str;
	}

	public static void main(String[] args) {
		Scanner scan = new Scanner(System.in);
		while (true) {
			System.out.println("输入人民币数：");
			double amount = scan.nextDouble();
			RMBHelp rmb = new RMBHelp(amount);
			System.out.println(rmb.toBigType());
		}
	}

}
