/*
 * Shows a list of feedback entries and lets the user send a new message. onActivityCreated creates
 * the service, wires the send button and starts FindFeedbacksTask. Sending reads and clears the
 * text box. Empty text shows a hint; otherwise RelpyTask sends the text held in the feedback
 * field. When the send succeeds, a new FindFeedbacksTask reloads the list. Both tasks show a
 * progress dialog before running, dismiss it afterwards, and report failure with a toast.
 */
package com.norvorio.user.ui.fragment;

import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.norvorio.user.R;
import com.norvorio.user.service.FeedbackService;
import com.norvorio.user.service.impl.FeedbackServiceImpl;
import com.norvorio.user.ui.adapter.FeedbackListAdapter;
import com.norvorio.user.ui.base.AbstractAsyncFragment;

import come.on.domain.Feedback;

import java.util.List;

public class FeedbackFragment extends AbstractAsyncFragment {

	public static String fragmentTagName = "FeedbackFragment";

	FeedbackService feedbackService;
	
	/**
	 * Set on the UI thread before RelpyTask starts, then read by its background thread.
	 */
	String feedback;
	Button send;
	TextView message_textView;
	List<Feedback> feedbacks;
	ListView listView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_feedback, container, false);
		this.send = (Button) view.findViewById(R.id.send);
		this.message_textView = (TextView) view.findViewById(R.id.message);
		this.listView = (ListView) view.findViewById(R.id.list);
		
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.feedbackService =  new FeedbackServiceImpl(this.getActivity());
		this.send.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				feedback = message_textView.getText().toString();
				// The box is cleared before the check, so it is emptied whether or not anything is
				// sent.
				message_textView.setText("");
				// Only zero-length text is refused; text made of spaces alone is sent.
				if(feedback == null || feedback.length() == 0){
					Toast.makeText(FeedbackFragment.this.getActivity(), FeedbackFragment.this.getResources().getString(R.string.feedback_hint), Toast.LENGTH_SHORT).show();
				}else{
					new RelpyTask().execute();
				}
				
			}
		});
		new FindFeedbacksTask().execute();
	}
	
	private class FindFeedbacksTask extends AsyncTask<Void,Void,String>{
		// Read while attached, so the task's messages outlive a detach (the screen turned).
		final Resources resources = getResources();

		@Override
		protected String doInBackground(Void... params) {
			try {
				// The field is written on the background thread and read later by showFeedbackList
				// on the UI thread.
				feedbacks = FeedbackFragment.this.feedbackService.findFeedbacks();
				// Only null counts as no data; an empty list is a success and binds an empty list.
				if (FeedbackFragment.this.feedbacks == null) {
					return resources.getString(R.string.no_data);
				}
			} catch (Exception e) {
				Log.e("station fragment", "get error", e);
				return resources.getString(R.string.search_fail);
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(String msg) {
			// Detached while the task ran (the screen turned): no activity is left to report to.
			if (getActivity() == null)
				return;
			FeedbackFragment.this.dismissProgressDialog();
			// The list is rebound only on success; after a failure the earlier list stays on
			// screen.
			if(msg!=null){
				Toast.makeText(FeedbackFragment.this.getActivity(), msg, Toast.LENGTH_SHORT).show();
			}else{
				FeedbackFragment.this.showFeedbackList();
			}
		}

		@Override
		protected void onPreExecute() {
			FeedbackFragment.this.showLoadingProgressDialog(FeedbackFragment.this
					.getResources().getString(R.string.remote_search_loading));
		}
		
	}
	
	public void showFeedbackList() {
		this.listView.setAdapter(new FeedbackListAdapter(
				this.getActivity(), this.feedbacks));
	}
	
	private class RelpyTask extends AsyncTask<Void, Void, String> {
		// Read while attached, so the task's messages outlive a detach (the screen turned).
		final Resources resources = getResources();

		@Override
		protected String doInBackground(Void... params) {
			try {
				Feedback feedbak = FeedbackFragment.this.feedbackService
						.sendFeedback(FeedbackFragment.this.feedback, "NorvorioUser");
				// A null reply is reported the same way as an exception.
				if (feedbak == null) {
					return resources.getString(
							R.string.operate_fail);
				}
			} catch (Exception e) {
				Log.e("station fragment", "get error", e);
				return resources.getString(R.string.operate_fail);
			}
			return null;
		}

		@Override
		protected void onPostExecute(String msg) {
			// Detached while the task ran (the screen turned): no activity is left to report to.
			if (getActivity() == null)
				return;
			FeedbackFragment.this.dismissProgressDialog();
			if (msg != null) {
				Toast.makeText(FeedbackFragment.this.getActivity(), msg,
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(FeedbackFragment.this.getActivity(), FeedbackFragment.this.getResources().getString(R.string.operate_success),
						Toast.LENGTH_SHORT).show();
				// The refresh is a new task with its own progress dialog; it starts after this
				// task's dialog is dismissed.
				new FindFeedbacksTask().execute();
			}
		}

		@Override
		protected void onPreExecute() {
			FeedbackFragment.this.showLoadingProgressDialog(FeedbackFragment.this
					.getResources().getString(R.string.remote_search_loading));
		}

	}
}
