/*
 * Reads the lesson number typed on the jump screen and opens that lesson with no transition
 * animation, or shows a toast and clears the field when the value is out of range.
 */
package com.selletia.essential504words.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selletia.essential504words.R;

class JumpClickListener implements View.OnClickListener {
	final JumpActivity jumpActivity;

	JumpClickListener(JumpActivity jumpActivity) {
		this.jumpActivity = jumpActivity;
	}

	public void onClick(View view) {

		TextView lessonNumberView = (TextView) this.jumpActivity
				.findViewById(R.id.editText1);
		// Stays 0 when the text is empty or not an integer, since the parse exception is caught,
		// so such input falls into the rejection branch below.
		int lessonNumber = 0;
		try {
			lessonNumber = Integer.parseInt("" + lessonNumberView.getText());
		} catch (Exception e) {
		}

		// Example: "7" opens lesson 7, while "43", "0" or "abc" are rejected.
		if (lessonNumber >= 1 && lessonNumber <= 42) {
			Intent intent = new Intent(this.jumpActivity, LessonActivity.class);
			intent.putExtra("lesson_num", lessonNumber);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			this.jumpActivity.startActivity(intent);
		} else {
			Toast toast = Toast.makeText(this.jumpActivity,
					"Lesson number must be between 1 and 42",
					Toast.LENGTH_SHORT);
			toast.show();
			lessonNumberView.setText("");
		}
	}
}
