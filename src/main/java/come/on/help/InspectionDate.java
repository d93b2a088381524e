package come.on.help;

import java.util.Calendar;
import java.util.Date;

// 获取规定检验日期范围
public class InspectionDate {

	/**
	 * Each instance holds its own range.
	 */
	private Date end;
	private Date start;

	// 私有构造函数
	private InspectionDate(Date start, Date end) {
		this.start = start;
		this.end = end;
	}

	public static InspectionDate getInspectionDate(Date d) {
		InspectionDate inspectionInformation = null;

		// 查验，结果保存在query的字段中
		InspectionDate query = new InspectionDate(null, null);
		// Both dates of query are non-null afterwards only if a window matched the current month.
		query.inTheYear(d);

		if (query.start != null && query.end != null)
			inspectionInformation = new InspectionDate(query.start, query.end);

		return inspectionInformation;
	}

	// 获取当前时间
	private Calendar thisLocalityTime() {
		Calendar rightNow = Calendar.getInstance();
		return rightNow;
	}

	// 返回汽车注册期到当前时间的时间差，单位为年
	private int inquireTime(Date registerDate) {
		Calendar registDate = Calendar.getInstance();
		registDate.setTime(registerDate); // 得到车的注册日期
		Calendar rightNow = thisLocalityTime();// 当前时间

		// Counts calendar years only. A car registered in December and checked the next January
		// gives 1. In a window that opened in November or December the year of its inspection
		// counts, so a car registered in January and checked that December gives 1.
		int betweenYear = rightNow.get(Calendar.YEAR) + dueMonth(registDate.get(Calendar.MONTH), rightNow) / 12
				- registDate.get(Calendar.YEAR);

		return betweenYear;
	}

	// The registration month in this year, or 12 or 13 (next year's January or February) once
	// its window has opened in November or December.
	private int dueMonth(int month, Calendar rightNow) {
		return rightNow.get(Calendar.MONTH) >= month + 10 ? month + 12 : month;
	}

	// 查询当前精确时间，是什么时段，调用对应时段的方法
	private void inTheYear(Date registerDate) {
		// Age under 6 goes to inSix, 6 to 14 goes to inFifteen, and 15 or more goes to outFifteen.
		int year = inquireTime(registerDate);
		if (year < 6)
			inSix(registerDate);
		else if (year < 15)
			inFifteen(registerDate);
		else
			outFifteen(registerDate);
	}

	// 车注册不满6年，每两年检验一次
	private void inSix(Date registerDate) {
		// 将Date返回成Calendar,方便日期的比较
		Calendar registCalen = Calendar.getInstance();
		registCalen.setTime(registerDate);
		Calendar rightNow = thisLocalityTime();

		// Only even ages get a window. Odd ages leave the range null.
		if (inquireTime(registerDate) % 2 == 0) {
			int due = dueMonth(registCalen.get(Calendar.MONTH), rightNow);
			Calendar start = Calendar.getInstance();
			// Starts on the 1st, two months before the registration month of the inspection's
			// year. A March registration gives January 1, a January one November 1 of the year before.
			start.set(Calendar.MONTH, due - 2);
			start.set(Calendar.DAY_OF_MONTH, 1);
			Calendar to = Calendar.getInstance();
			to.set(Calendar.MONTH, due + 1);
			// Day 0 rolls back to the last day of the previous month, so the window ends on the
			// last day of the registration month, for example March 31.
			to.set(Calendar.DAY_OF_MONTH, start.get(Calendar.DAY_OF_MONTH) - 1);

			if (due - 2 <= rightNow.get(Calendar.MONTH)
					&& rightNow.get(Calendar.MONTH) <= due) {
				setStart(start.getTime());
				setEnd(to.getTime());
			}
		}
	}

	// 车注册6年到15年，每年检验一次
	private void inFifteen(Date registerDate) {
		// 将Date返回成Calendar,方便日期的比较
		Calendar registCalen = Calendar.getInstance();
		registCalen.setTime(registerDate);
		Calendar rightNow = thisLocalityTime();
		int due = dueMonth(registCalen.get(Calendar.MONTH), rightNow);
		Calendar start = Calendar.getInstance();
		start.set(Calendar.MONTH, due - 2);
		start.set(Calendar.DAY_OF_MONTH, 1);
		Calendar to = Calendar.getInstance();
		to.set(Calendar.MONTH, due + 1);
		to.set(Calendar.DAY_OF_MONTH, start.get(Calendar.DAY_OF_MONTH) - 1);

		if (due - 2 <= rightNow.get(Calendar.MONTH)
				&& rightNow.get(Calendar.MONTH) <= due) {
			setStart(start.getTime());
			setEnd(to.getTime());
		}
	}

	// 车注册15年及以上，每年检验两次
	private void outFifteen(Date registerDate) {
		// 将Date返回成Calendar,方便日期的比较
		Calendar registCalen = Calendar.getInstance();
		registCalen.setTime(registerDate);
		Calendar rightNow = thisLocalityTime();
		int due = dueMonth(registCalen.get(Calendar.MONTH), rightNow);

		// 第一次检验开始日期
		Calendar start = Calendar.getInstance();
		start.set(Calendar.MONTH, due - 2);
		start.set(Calendar.DAY_OF_MONTH, 1);
		// 第二次检验的月，注册月后第六个月
		Calendar TwoInspect = Calendar.getInstance();
		// Six months after the registration month, so a March registration gives September. Day 1,
		// so that on the 31st a 30-day month does not roll over into the next.
		TwoInspect.set(TwoInspect.get(Calendar.YEAR), registCalen.get(Calendar.MONTH) + 6, 1);
		int dueTwo = dueMonth(TwoInspect.get(Calendar.MONTH), rightNow);

		// 第二次检验开始日期
		Calendar startTwo = Calendar.getInstance();
		startTwo.set(Calendar.MONTH, dueTwo - 2);
		startTwo.set(Calendar.DAY_OF_MONTH, 1);
		// 第二次检验结束日期
		Calendar endTwo = Calendar.getInstance();
		endTwo.set(Calendar.MONTH, dueTwo + 1);
		endTwo.set(Calendar.DAY_OF_MONTH, startTwo.get(Calendar.DAY_OF_MONTH)
				- 1);
		// 第一次检验结束日期
		Calendar to = Calendar.getInstance();
		to.set(Calendar.MONTH, due + 1);
		to.set(Calendar.DAY_OF_MONTH, start.get(Calendar.DAY_OF_MONTH) - 1);

		// The first window is checked first. The second applies only when the current month is
		// outside the first.
		if (due - 2 <= rightNow.get(Calendar.MONTH)
				&& rightNow.get(Calendar.MONTH) <= due) {
			setStart(start.getTime());
			setEnd(to.getTime());
		} else if (dueTwo - 2 <= rightNow
				.get(Calendar.MONTH)
				&& rightNow.get(Calendar.MONTH) <= dueTwo) {
			setStart(startTwo.getTime());
			setEnd(endTwo.getTime());
		}

	}

	public Date getStart() {
		return start;
	}

	public void setStart(Date start) {
		this.start = start;
	}

	public Date getEnd() {
		return end;
	}

	public void setEnd(Date end) {
		this.end = end;
	}

}
