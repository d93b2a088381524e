package com.norvorio.user.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvorio.user.R;
import com.norvorio.user.util.TimeHelp;

import come.on.domain.Feedback;

import java.util.List;

/**
 * Shows each feedback message in a list_item_title row, its text followed by its creation time
 * formatted without seconds, and the first reply, if any, in the subtitle. Each row's tag holds
 * its position.
 */
public class FeedbackListAdapter extends BaseAdapter {
	private List<Feedback> feedbacks;
	private final LayoutInflater layoutInflater;

	View lastView = null;

	public FeedbackListAdapter(Context context, List<Feedback> feedbacks) {
		this.feedbacks = feedbacks;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return feedbacks != null ? feedbacks.size() : 0;
	}

	@Override
	public Feedback getItem(int position) {
		return feedbacks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.list_item_title, parent, false);
		}

		Feedback feedback = getItem(position);

		if (feedback != null) {
			TextView title = (TextView)convertView.findViewById(R.id.title);
			// The message and the time are joined by one space, so the title reads "message time"
			// on one line.
			title.setText(feedback.getMessage() + " " + TimeHelp.getDateTimeNoSecondsString(feedback.getCreatedTime()));	
	
			Feedback reply = null;
			// Only the first child counts as the reply, and any later children are not shown.
			// getChildren must not return null here.
			if (feedback.getChildren().size() > 0) {
				reply = feedback.getChildren().get(0);
			}
			
			// Without a reply, the subtitle is emptied, so a reused row shows no earlier reply.
			if (reply != null) {
				TextView subTitle = (TextView)convertView.findViewById(R.id.subTitle);
				// The reply line reads "name: message time", using the reply's show-people name
				// and its own creation time.
				subTitle.setText(reply.getShowPeopleName() + ": " + reply.getMessage() + " " + TimeHelp.getDateTimeNoSecondsString(reply.getCreatedTime()));			
			} else {
				((TextView)convertView.findViewById(R.id.subTitle)).setText("");
			}
		}

		convertView.setTag(position);

		return convertView;
	}

}
