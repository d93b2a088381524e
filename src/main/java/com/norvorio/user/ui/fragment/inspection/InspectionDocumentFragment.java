/*
 * Shows one vehicle document type, chosen by the fragment arguments, as a caption, a type name
 * with its description, and a sample picture loaded from the app's assets. onCreateView looks up
 * the views and stores them in fields, and onActivityCreated then fills them, so it relies on that
 * step having run first. Dragging a finger over the picture scrolls its content along with the
 * finger.
 */
package com.norvorio.user.ui.fragment.inspection;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvorio.user.R;
import com.norvorio.user.help.CarDocumentTypeHelp;

import come.on.domain.CarDocumentType;

import java.io.IOException;
import java.io.InputStream;

public class InspectionDocumentFragment extends Fragment {
	
	ImageView image;
	TextView name_textView,type_textView,description_textView;
	
	/**
	 * Needs a "type" string in the arguments, since it is compared with equals; any value other
	 * than the three handled leaves the caption empty and the image unchanged.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle args=getArguments();
		String type=args.getString("type");
		CarDocumentType carDocumentType=(CarDocumentType)args.getSerializable("carDocumentType");
		String type_desc=CarDocumentTypeHelp.getCarDocumentTypeName(carDocumentType);
		String description=CarDocumentTypeHelp.getCarDocumentTypeDescription(carDocumentType);
		type_textView.setText(type_desc);
		description_textView.setText(description);
		String name="";
		if(type.equals("idCard")){
			name="身份证";
			image.setImageBitmap(getBitmapFromAsset("image/sfz.jpg"));
		}else if(type.equals("drivingLicense")){
			name="行驶证";
			image.setImageBitmap(getBitmapFromAsset("image/jdcxsz.jpg"));
		}else if(type.equals("insurancePolicy")){
			name="保单";
			image.setImageBitmap(getBitmapFromAsset("image/jqxbd.jpg"));
		}
		name_textView.setText(name);
		image.setOnTouchListener(new View.OnTouchListener() {
			// Last touch position, so each move scrolls only by the distance since the previous
			// event.
			private float mx, my;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float curX, curY;
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					mx = event.getX();
					my = event.getY();
					break;
				case MotionEvent.ACTION_MOVE:
					curX = event.getX();
					curY = event.getY();
					// Finger minus previous point gives the scroll: moving from x=100 to x=80
					// calls scrollBy(20, 0), which shifts the content 20 pixels left, the way the
					// finger went.
					image.scrollBy((int) (mx - curX), (int) (my - curY)); //移动图片位置
					mx = curX;
					my = curY;
					break;
				case MotionEvent.ACTION_UP:
					curX = event.getX();
					curY = event.getY();
					// Applies the final stretch of the drag; the position is not stored because
					// ACTION_DOWN resets it.
					image.scrollBy((int) (mx - curX), (int) (my - curY));
					break;
				}

				// Consuming every event, including DOWN, keeps the MOVE and UP events of the same
				// gesture coming to this listener.
				return true;
			}
		});
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Without a parent nothing is inflated and the view fields stay null.
		if(container==null){
			return null;
		}
		View view=inflater.inflate(R.layout.fragment_inspection_document, container,false);
		image=(ImageView)view.findViewById(R.id.image);
		name_textView=(TextView)view.findViewById(R.id.inspection_document_name);
		type_textView=(TextView)view.findViewById(R.id.inspection_document_type);
		description_textView=(TextView)view.findViewById(R.id.inspection_document_description);
		return view;
	}
	/**
	 * Opens the asset at the given path, decodes it and closes the stream. If opening fails, the
	 * error is logged and a null stream is passed on to decodeStream.
	 */
	private Bitmap getBitmapFromAsset(String strName) {
		Bitmap bitmap=null;
		AssetManager assetManager=getActivity().getAssets();
		InputStream istr = null;
		try {
			istr = assetManager.open(strName);
		} catch (IOException e) {
			Log.e(getTag(), "read assets error", e);
		}
		bitmap = BitmapFactory.decodeStream(istr);
		if (istr != null) {
			try {
				istr.close();
			} catch (IOException e) {
				Log.e(getTag(), "read assets error", e);
			}
		}
		return bitmap;
	}
}
