/*
 * Translates a violation process into Chinese text for the user: a label for its status, from the
 * enum or its name, and an ordered timeline of the steps with a recorded time.
 */
package com.norvorio.user.help;

import come.on.domain.ViolationProcess;
import come.on.domain.ViolationProcessStatus;

import java.util.ArrayList;
import java.util.List;

public class ViolationProcessStatusHelp {

	/**
	 * The accepted label also promises a processing time of two to three working days; other
	 * statuses use the same wording as orders, and an unchecked status yields an empty string.
	 */
	static public String getStatusDescription(ViolationProcessStatus status) {
		String statusName = "";
		if (status.equals(ViolationProcessStatus.created))
			statusName = "提交订单,等待用户支付";
		if (status.equals(ViolationProcessStatus.paid))
			statusName = "已支付,审核中";
		if (status.equals(ViolationProcessStatus.canceled))
			statusName = "已取消";
		if (status.equals(ViolationProcessStatus.accepted))
			statusName = "审核通过,处理时间2到3个工作日";
		if (status.equals(ViolationProcessStatus.refused))
			statusName = "审核不通过,退款中";
		if (status.equals(ViolationProcessStatus.succeed))
			statusName = "已处理,等待用户确认";
		if (status.equals(ViolationProcessStatus.failed))
			statusName = "处理失败,退款中";
		if (status.equals(ViolationProcessStatus.refunded))
			statusName = "已退款";
		if (status.equals(ViolationProcessStatus.closed))
			statusName = "关闭";
		if (status.equals(ViolationProcessStatus.confirmed))
			statusName = "用户已确认";
		if (status.equals(ViolationProcessStatus.finished))
			statusName = "完成";
		return statusName;
	}

	/**
	 * Delegates after valueOf, so the string must be an exact constant name; anything else throws
	 * rather than returning an empty label.
	 */
	static public String getStatusDescription(String status) {
		return getStatusDescription(ViolationProcessStatus.valueOf(status));
	}

	/**
	 * Null times are skipped and order is fixed by the checks, so a process with created, paid and
	 * refused times lists submitted, paid, refused.
	 */
	static public List<ProcessStream> getProcessStream(ViolationProcess process) {
		List<ProcessStream> ps = new ArrayList<ProcessStream>();
		if (process.getCreatedTime() != null) {
			ps.add(new ProcessStream("提交订单", process.getCreatedTime()));
		}
		if (process.getPaidTime() != null) {
			ps.add(new ProcessStream("用户已支付", process.getPaidTime()));
		}
		if (process.getCanceledTime() != null) {
			ps.add(new ProcessStream("用户已取消", process.getCanceledTime()));
		}
		if (process.getAcceptedTime() != null) {
			ps.add(new ProcessStream("审核通过", process.getAcceptedTime()));
		}
		if (process.getRefusedTime() != null) {
			ps.add(new ProcessStream("审核不通过", process.getRefusedTime()));
		}
		if (process.getSucceedTime() != null) {
			ps.add(new ProcessStream("已处理", process.getSucceedTime()));
		}
		if (process.getFailedTime() != null) {
			ps.add(new ProcessStream("处理失败", process.getFailedTime()));
		}
		if (process.getRefundedTime() != null) {
			ps.add(new ProcessStream("已退款", process.getRefundedTime()));
		}
		if (process.getClosedTime() != null) {
			ps.add(new ProcessStream("已关闭", process.getClosedTime()));
		}
		if (process.getConfirmedTime() != null) {
			ps.add(new ProcessStream("用户已确认", process.getConfirmedTime()));
		}
		if (process.getFinishedTime() != null) {
			ps.add(new ProcessStream("已完成", process.getFinishedTime()));
		}
		return ps;
	}

}
