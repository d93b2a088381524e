/*
 * Translates an inspection process into user-facing Chinese text: a label for its current status,
 * reachable from either the enum or its name, and an ordered timeline of the steps that carry a
 * recorded time. It extends the common status set with two document-handling steps, files
 * collected and files returned.
 */
package com.norvorio.user.help;

import come.on.domain.InspectionProcess;
import come.on.domain.InspectionProcessStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * 年检办理状态翻译
 *
 */
public class InspectionProcessStatusHelp {
	/**
	 * Independent ifs over distinct constants, so at most one label is chosen; unmatched statuses
	 * give an empty string and a null status throws on the equals call.
	 */
	static public String getStatusDescription(InspectionProcessStatus status){
		String statusName="";
		if(status.equals(InspectionProcessStatus.created))
			statusName = "提交订单,等待用户支付";
		if(status.equals(InspectionProcessStatus.paid))
			statusName = "已支付,审核中";
		if(status.equals(InspectionProcessStatus.canceled))
			statusName = "已取消";
		if(status.equals(InspectionProcessStatus.accepted))
			statusName = "审核通过,处理时间3到５个工作日";
		if(status.equals(InspectionProcessStatus.refused))
			statusName = "审核不通过,退款中";
		if(status.equals(InspectionProcessStatus.succeed))
			statusName = "已处理,等待用户确认";
		if(status.equals(InspectionProcessStatus.failed))
			statusName = "处理失败,退款中";
		if(status.equals(InspectionProcessStatus.refunded))
			statusName = "已退款";
		if(status.equals(InspectionProcessStatus.closed))
			statusName = "关闭";
		if(status.equals(InspectionProcessStatus.confirmed))
			statusName = "用户已确认";
		if(status.equals(InspectionProcessStatus.finished))
			statusName = "完成";
		if(status.equals(InspectionProcessStatus.fileConllected))
			statusName = "办理资料收取到";
		if(status.equals(InspectionProcessStatus.fileReturned))
			statusName = "办理资料已退还";
		return statusName;
	}

	/**
	 * valueOf needs the exact constant name: an unknown name throws IllegalArgumentException and
	 * null throws NullPointerException, so callers must pass a stored enum name.
	 */
	static public String getStatusDescription(String status){
		return getStatusDescription(InspectionProcessStatus.valueOf(status));
	}
	
	/**
	 * Steps are appended in this fixed order whatever their times, and null times are skipped, so
	 * a process with no times set yields an empty list.
	 */
	static public List<ProcessStream> getProcessStream(InspectionProcess process ){
		List<ProcessStream> ps = new ArrayList<ProcessStream>();
    	if(process.getCreatedTime()!=null){
			ps.add(new ProcessStream("提交订单", process.getCreatedTime()));
    	}	
    	if(process.getPaidTime()!=null){
			ps.add(new ProcessStream("用户已支付", process.getPaidTime()));
    	}
    	if(process.getCanceledTime()!=null){
			ps.add(new ProcessStream("用户已取消", process.getCanceledTime()));
    	}
    	if(process.getAcceptedTime()!=null){
			ps.add(new ProcessStream("审核通过", process.getAcceptedTime()));
    	}
    	// File collection is listed right after acceptance, and file return right after refund,
    	// before the closed step.
    	if(process.getFileConllectedTime()!=null){
			ps.add(new ProcessStream("办理资料已收集到", process.getFileConllectedTime()));
    	}
    	if(process.getRefusedTime()!=null){
			ps.add(new ProcessStream("审核不通过", process.getRefusedTime()));
    	}
    	if(process.getSucceedTime()!=null){
			ps.add(new ProcessStream("已处理", process.getSucceedTime()));
    	}
    	if(process.getFailedTime()!=null){
			ps.add(new ProcessStream("处理失败", process.getFailedTime()));
    	}
    	if(process.getRefundedTime()!=null){
			ps.add(new ProcessStream("已退款", process.getRefundedTime()));
    	}
    	if(process.getFileReturnedTime()!=null){
			ps.add(new ProcessStream("办理资料已退还", process.getFileReturnedTime()));
    	}
    	if(process.getClosedTime()!=null){
			ps.add(new ProcessStream("已关闭", process.getClosedTime()));
    	}
    	if(process.getConfirmedTime()!=null){
			ps.add(new ProcessStream("用户已确认", process.getConfirmedTime()));
    	}
    	if(process.getFinishedTime()!=null){
			ps.add(new ProcessStream("已完成", process.getFinishedTime()));
    	} 
    	return ps;
	}
}
