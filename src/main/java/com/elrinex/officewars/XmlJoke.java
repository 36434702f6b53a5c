/*
 * Builds a joke page from an XML resource whose id arrives in the "xmls_jokes" intent extra.
 * getDataFromXml walks the parser events in document order: title and titleimage fill the fixed
 * header views, while each image, text and url element appends a new view to the linear layout, so
 * element order becomes on-screen order. A url element becomes a tappable image that opens a
 * vnd.youtube: intent with the element text as the video id.
 */
package com.elrinex.officewars;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlJoke extends Activity {
	ImageView mainImage;
	TextView mainText;
	LinearLayout mainLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.xml_joke);

		mainImage = (ImageView) findViewById(R.id.jMainImage);
		mainText = (TextView) findViewById(R.id.jMainText);
		mainLayout = (LinearLayout) findViewById(R.id.jLinearLayout);
	
		Bundle extras = getIntent().getExtras();
		// The starting intent must carry extras; getInt returns 0 when this key is missing.
		int Xmlres = extras.getInt("xmls_jokes");
		
		getDataFromXml(Xmlres);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy(); 
	}
	
	private void getDataFromXml(int resFromRes) {
		XmlResourceParser xpp = getResources().getXml(resFromRes);

		try {
			// nextText leaves the parser on the element's end tag, and next then moves past it.
			while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {
				if (xpp.getEventType() == XmlPullParser.START_TAG) {
					if (xpp.getName().equals("title"))
						mainText.setText(xpp.nextText());
					// Image names are looked up as drawables in this package by name.
					if (xpp.getName().equals("titleimage"))
						mainImage.setImageResource(getResources().getIdentifier(xpp.nextText(), "drawable", getPackageName()));
					if (xpp.getName().equals("image")) {
						ImageView image = new ImageView(XmlJoke.this);
						image.setImageResource(getResources().getIdentifier(xpp.nextText(), "drawable", getPackageName()));
						mainLayout.addView(image);
					}
					if (xpp.getName().equals("text")) {
						TextView text = new TextView(XmlJoke.this);
						text.setTextSize(20);
						text.setTextColor(Color.parseColor("#daecf7"));
						text.setText(xpp.nextText());
						text.setGravity(Gravity.CENTER);
						mainLayout.addView(text);
					}
					if (xpp.getName().equals("url")) {
						// Captured as final so the click listener can use it after parsing ends.
						final String urlY = xpp.nextText();
						ImageView image = new ImageView(XmlJoke.this);
						image.setImageResource(R.drawable.yt2);
						image.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + urlY));
								intent.putExtra("VIDEO_ID", urlY);
								startActivity(intent);

							}
						});
						mainLayout.addView(image);
					}
				}
				xpp.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			// Closing in finally releases the parser whether parsing ends normally or fails.
			xpp.close();
		}
	}

}
