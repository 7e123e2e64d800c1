package com.selletia.essential504words;

import android.widget.ListView;
import android.widget.TextView;

import com.selletia.essential504words.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app from its launcher activity and prints the rows its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() {
		MainActivity main = AppDriver.launch();
		ListView list = main.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			System.out.println(((TextView) AppDriver.row(list, i).findViewById(R.id.txtLessonTitle)).getText());
		}
	}
}
