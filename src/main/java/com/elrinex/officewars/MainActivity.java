/*
 * Builds a list screen from the four XML resources in xmls_jokes. Each resource is parsed for its
 * title and titleimage text, the image name is turned into a drawable id, and SimpleAdapter binds
 * both to a rowlist row. Tapping a row opens XmlJoke with the resource id at that position, which
 * works because rows are built in array order.
 */
package com.elrinex.officewars;

import android.app.ListActivity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MainActivity extends ListActivity {
	// здесь храним ID всех xml (инициализация в константе класса)
	final static int[] xmls_jokes={R.xml.h1, R.xml.h2, R.xml.h3, R.xml.h4 };
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        
		setContentView(R.layout.activity_main);
		initMainList();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
	
	private void initMainList() {
		List<HashMap<String,String>> sList = getMainDataFromXml();
		
		String[] from = new String[] {"titleimage", "title"};
		int[] to = new int[] {R.id.rowImage, R.id.rowText};
		ListAdapter adapter = new SimpleAdapter(getBaseContext(), sList, R.layout.rowlist, from, to);
		setListAdapter(adapter);
	}
	
	//перебираем в цикле все загренные xml, читаем из них title и titleimage
	private List<HashMap<String,String>> getMainDataFromXml() {
		List<HashMap<String,String>> result = new ArrayList<HashMap<String,String>>();
		
		for(int i = 0; i < xmls_jokes.length; i++) {
			XmlPullParser xpp = getResources().getXml(xmls_jokes[i]);
			String title = "";
			String image = "";
			HashMap<String, String> hm = new HashMap<String,String>();
			try {
				while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {
					//если это открывающий тэг
					if(xpp.getEventType() == XmlPullParser.START_TAG) {
						// nextText leaves the parser on the closing tag, which is why the
						// titleimage test re-checks the event type; xpp.next() then moves on.
						if(xpp.getName().equals("title"))
							title = xpp.nextText();
						//тк нам image хранит строку, а нам нужно дать картинку, то переводим id - это и будет наша картинка
						if(xpp.getEventType() == XmlPullParser.START_TAG)
							if(xpp.getName().equals("titleimage")) {
								// getIdentifier returns 0 when no drawable has that name; the id
								// is stored as a string because SimpleAdapter fills an ImageView
								// by parsing a string as a resource id.
								int resID = getResources().getIdentifier(xpp.nextText(),"drawable",getPackageName());
								image = Integer.toString(resID);
							}
					}
					xpp.next();
				}
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// A map is added even after a parse error, holding whatever was read, so the list
			// keeps one row per XML and row positions stay aligned with xmls_jokes.
			hm.put("title", title);
			hm.put("titleimage", image);
			result.add(hm);
		}
		return result;
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent i = new Intent(this, XmlJoke.class);
		i.putExtra("xmls_jokes", xmls_jokes[position]);
		startActivity(i);
		super.onListItemClick(l, v, position, id);
	}
}
