package com.selletia.essential504words.activity;

import android.content.Context;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockListActivity;

public class TrackedListActivity extends SherlockListActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    com.a.a.a.a.a.a.a().a((Context) this);
  }

  @Override
  public Object onRetainNonConfigurationInstance() {
    Object o = super.onRetainNonConfigurationInstance();
    com.a.a.a.a.a.a.a().b();
    return o;
  }

  @Override
  protected void onStart() {
    super.onStart();
    com.a.a.a.a.a.a.a().a(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    com.a.a.a.a.a.a.a().b(this);
  }
}
