/*
 * Intro screen that pages through guide slides with a dot indicator and stores the display size in
 * shared Utils fields. On Lollipop and later it also tints the status bar. Sign-in first rebuilds
 * the local databases: it deletes both database files, lets DataBaseHelper open and close a
 * readable database, then overwrites vado2.sqlite with the copy bundled in assets, and after that
 * opens LoginActivity. Sign-up opens SignUpActivity without touching the databases.
 */
package com.oblevio.android.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblevio.android.R;
import com.oblevio.android.RestApi.DataBaseHelper;
import com.oblevio.android.Utils.AppIntroPagerAdapter;
import com.oblevio.android.Utils.Utils;
import com.oblevio.android.Views.CirclePageIndicator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UserGuideActivity extends AppCompatActivity{

	@Bind(R.id.pager)
	ViewPager mIntroPager;

	@Bind(R.id.indicator)
	CirclePageIndicator mIntroPagerIndicator;

	@Bind(R.id.btnSignin)
	Button mBtnSignIn;

	@Bind(R.id.btnSignup)
	Button mBtnSignUp;


	AppIntroPagerAdapter mPagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		// Must come before initUI, because initUI uses the pager and indicator fields, which stay
		// null until they are bound.
		ButterKnife.bind(this);
		initUI();
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Raw pixel size of the default display, stored in static fields that other code reads.
		Utils.height = metrics.heightPixels;
		Utils.width = metrics.widthPixels;

		// finally change the color
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			// setStatusBarColor only takes effect when this flag is set.
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.transparent_black_splash));
		}
	}

	/**
	 * A new helper is created on every sign-in tap, inside CreateDatabase.
	 */
	private DataBaseHelper mDBHelper;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_splash, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	private void initUI() {
		mPagerAdapter = new AppIntroPagerAdapter(this);
		mIntroPager.setAdapter(mPagerAdapter);
		mIntroPagerIndicator.setViewPager(mIntroPager);
	}

	@OnClick(R.id.btnSignin)
	void onSignInButtonClick() {

		CreateDatabase();

		Intent intentSignin = new Intent(this, LoginActivity.class);
		startActivity(intentSignin);
	}

	@OnClick(R.id.btnSignup)
	void onSignUpButtonClick() {

		Intent intentSignup = new Intent(this, SignUpActivity.class);
		startActivity(intentSignup);
	}


	// Removes any existing databases and replaces them with the copy bundled in the assets
	private void CreateDatabase() {

		try {

			mDBHelper = new DataBaseHelper(this);

		}

		catch (Exception e) {

			e.printStackTrace();

		}

		// Both paths point into the app's private database directory. vado.sqlite is only deleted
		// here and is never recreated.
		File dbFile11=getApplicationContext().getDatabasePath("vado.sqlite");
		File dbFile22=getApplicationContext().getDatabasePath("vado2.sqlite");
		if(dbFile11.exists()){
			dbFile11.delete();
		}
		if(dbFile22.exists()){
			dbFile22.delete();
		}

		// Normally true after the delete above; if that delete failed, the copy is skipped and the
		// old file stays.
		if(!dbFile22.exists()){
			// Opening through the helper creates the database file and its directory, so the copy
			// below has a place to write. Closing it releases the file before it is overwritten.
			mDBHelper.getReadableDatabase();

			mDBHelper.close();

			// Whatever the result, LoginActivity still starts; a failed copy is only printed as a
			// stack trace.
			boolean result = copyDatabase(this);

			if (result == true) {

			}

		}



	}




	private boolean copyDatabase(Context context) {

		try {

			// The asset is streamed in 1024-byte chunks. The loop stops when read returns -1 at
			// end of stream.
			InputStream inputStream = context.getAssets().open("vado2.sqlite");
			try {

			String outFileName = context.getDatabasePath("vado2.sqlite").getPath();


			// Opening the stream truncates the file the helper just created, so only the asset's
			// bytes remain.
			OutputStream outputStream = new FileOutputStream(outFileName);
			try {

			byte[] buff = new byte[1024];

			int len;

			while ((len = inputStream.read(buff)) > 0) {

				outputStream.write(buff, 0, len);

			}

			outputStream.flush();

			} finally {
				// The nested finally blocks close both streams even when a read or write throws.
				outputStream.close();
			}
			} finally {
				inputStream.close();
			}

			Log.w("MainActivity", "DB copied");

			return true;

		}

		catch (Exception e) {

			e.printStackTrace();

			// Any failure, such as a missing asset or an I/O error, ends up here and returns
			// false.
			return false;

		}
	}
}
