/*
 * Hosts every screen of the app in one full-screen activity. onCreate wires the five bottom tab
 * buttons, opens the DriveTestDao, starts an update check and an ad banner, and then shows the
 * home screen. The tab objects in the public fields each call switchTab, which swaps the inflated
 * layout inside contentLayout and moves the highlight between the bottom buttons; they then read
 * dataManager and prefs from this activity. Dialog ids 2 (quit) and 101 (practice alert) are built
 * in onCreateDialog, and both the back key and the options menu lead to the quit dialog.
 */
package com.telberio.tool.drive_test;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;

import com.a.a.c;
import com.admogo.AdMogoLayout;
import com.admogo.AdMogoListener;
import com.telberio.tool.drive_test.db.DriveTestDao;
import com.telberio.tool.drive_test.support.Logger;

import net.youmi.android.appoffers.bo;

public class BActivity extends Activity  implements AdMogoListener{
	public SharedPreferences prefs = null;
	/**
	 * Number, 1 to 5, of the highlighted bottom button. It is 0 before the first switchTab, which
	 * matches no button, so nothing is cleared.
	 */
	public int currentTab = 0;
	protected LinearLayout contentLayout = null;
	protected DriveTestDao dataManager = null;
	/**
	 * Layout inflated by the latest switchTab. It is removed from contentLayout before the next
	 * one is added, so only one screen is shown at a time.
	 */
	private View tabView = null;
	private Button homeButton = null;
	private Button examButton = null;
	private Button practiceButton = null;
	private Button ticketButton = null;
	private Button aboutButton = null;
	public HomeTab homeTab = new HomeTab();
	public ExamTab examTab = new ExamTab();
	public ExamScoreTab examScoreTab = new ExamScoreTab();
	public UpdateManager examInitTab = new UpdateManager();
	public PracticeTab practiceTab = new PracticeTab();
	public ModeSwitcher practiceViewTab = new ModeSwitcher();
	public TicketTab ticketListTab = new TicketTab();
	public ResultPanel ticketDetailTab = new ResultPanel();
	public AboutTab aboutTab = new AboutTab();
	public AnswerPanel flagTab = new AnswerPanel();
	public FlagViewController flagViewTab = new FlagViewController();
	int versionCode = 0;
	public int appId = 0;
	/**
	 * Built during construction, so the Handler binds to the thread that creates the activity;
	 * UpgradeHandler shows the upgrade dialog for messages with what equal to 1.
	 */
	Handler handler = new UpgradeHandler(this);

	/* 覆盖Activity类的onCreate(Bundle savedInstanceState)方法 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/* 不显示标题栏 */
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		/* 设置使用全屏模式 */
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		/* 加载主界面布局 */
		setContentView(R.layout.main);
		Logger.init();
		
		/* 获取 tabContent */
		contentLayout = (LinearLayout) findViewById(R.id.include_main_box);

		/* Restore preferences */
		prefs = getSharedPreferences("practice", MODE_PRIVATE);
		// Integer.valueOf throws NumberFormatException if the app_id string resource is not a
		// plain integer, and that would abort onCreate.
		appId = Integer.valueOf(getString(R.string.app_id));
		
		/* 获取tabWidget */
		homeButton = (Button) findViewById(R.id.home_button);
		// The five buttons must be found before homeTab.showHome below, because switchTab
		// dereferences them.
		examButton = (Button) findViewById(R.id.exam_button);
		practiceButton = (Button) findViewById(R.id.practice_button);
		ticketButton = (Button) findViewById(R.id.ticket_button);
		aboutButton = (Button) findViewById(R.id.about_button);

		/* 监听各个Tab汇中的各个按钮的点击事件 */
		MenuClickListener listener = new MenuClickListener(this);
		homeButton.setOnClickListener(listener);
		examButton.setOnClickListener(listener);
		practiceButton.setOnClickListener(listener);
		ticketButton.setOnClickListener(listener);
		aboutButton.setOnClickListener(listener);
		
		c.c(this);
		
		/* 初始化数据管理器 */
		dataManager = new DriveTestDao(this);
		// resetDatabase runs on every launch, before any screen queries the data manager.
		dataManager.resetDatabase();
		// Runs the same check as the upgrade menu item, so a version check starts on every launch.
		checkVersion();
		
		// The ad view fills adLayout, and onReceiveAd later makes layout_ad_box visible.
		LayoutParams layoutParams=new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		LinearLayout linearLayout=(LinearLayout)findViewById(R.id.adLayout);
		// 创建一个 AdMogoLayout
		AdMogoLayout adMogoLayout = new AdMogoLayout(this, "YOUR_ADMOGO_APP_KEY"); // New AdMogo layout
		adMogoLayout.setAdMogoListener(this); // Set listener callbacks
		linearLayout.addView(adMogoLayout);
		
		// First screen is tab 1 with the home layout; contentLayout and the five buttons must
		// already be set at this point.
		homeTab.showHome(this);
		
		//设置你申请的应用ID
		bo.a(this, "YOUR_YOUMI_APP_ID", "YOUR_YOUMI_APP_SECRET");
		
	}

	@Override
	public void onResume() {
		super.onResume();
		c.b(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		c.a(this);
	}

	/**
	 * 通过tabWidget选择tab
	 * 
	 * @param newTab
	 *            要显示的tab序号，1-5
	 * @param layout
	 *            要加载的界面布局
	 */
	public final void switchTab(int newTab, int layout) {
		// Every screen starts with the back, search and submit buttons hidden. Screens that need
		// one, such as the back button in AnswerPanel, make it visible after this call returns.
		Button backButton = (Button)findViewById(R.id.bn_app_tab_prev);
		backButton.setVisibility(Button.INVISIBLE);
		Button searchButton = (Button)findViewById(R.id.bt_app_tab_search);
		searchButton.setVisibility(Button.INVISIBLE);
		Button submitButton = (Button)findViewById(R.id.bt_app_tab_submit);
		submitButton.setVisibility(Button.INVISIBLE);
		
		
		// Clears the highlight of the previous tab; 0 or any value outside 1 to 5 clears nothing.
		// For example, moving from 3 to 4 clears practiceButton, and the next switch then
		// highlights ticketButton.
		switch (currentTab) {
		case 1:
			homeButton.setBackgroundResource(0);
			break;
		case 2:
			examButton.setBackgroundResource(0);
			break;
		case 3:
			practiceButton.setBackgroundResource(0);
			break;
		case 4:
			ticketButton.setBackgroundResource(0);
			break;
		case 5:
			aboutButton.setBackgroundResource(0);
			break;
		default:
			break;
		}
		
		/* 记录当前tab并高亮对应的按钮 */
		currentTab = newTab;
		switch (newTab) {
		case 1:
			homeButton.setBackgroundResource(R.drawable.bottom_bar_active);
			break;
		case 2:
			examButton.setBackgroundResource(R.drawable.bottom_bar_active);
			break;
		case 3:
			practiceButton.setBackgroundResource(R.drawable.bottom_bar_active);
			break;
		case 4:
			ticketButton.setBackgroundResource(R.drawable.bottom_bar_active);
			break;
		case 5:
			aboutButton.setBackgroundResource(R.drawable.bottom_bar_active);
			break;
		default:
			break;
		}
		RelativeLayout layoutBox = (RelativeLayout)findViewById(R.id.top_app_layout);
		layoutBox.setBackgroundResource(R.color.white);
		
		/* 移除之前的tab界面 */
		if(tabView != null){
			contentLayout.removeView(tabView);
		}
		
		/* 更换为新的界面 */
		tabView = getLayoutInflater().inflate(layout, null);
		contentLayout.addView(tabView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
	}

	/* 实现 onKeyDown(int keyCode, KeyEvent msg)方法 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		boolean exit = true;
		// The back key never reaches super.onKeyDown; it opens quit dialog 2 and returns false.
		// Every other key gets the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showDialog(2);
			exit = false;
		} else {
			exit = super.onKeyDown(keyCode, msg);
		}
		return exit;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		AlertDialog.Builder builder = null;

		// Only ids 2 and 101 are handled, and any other id returns null. The confirm button of
		// dialog 2 finishes the activity through ExitDialogListener. Dialog 101, shown by
		// ModeSwitcher after a wrong practice answer, has only a dismiss button.
		switch (id) {
		case 2:
			builder = new AlertDialog.Builder(this);
			dialog = builder
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setTitle(R.string.app_title)
					.setMessage(R.string.dialog_label_quit_message)
					.setPositiveButton(R.string.dialog_label_submit,
							new ExitDialogListener(this))
					.setNegativeButton(R.string.dialog_label_cancel, null)
					.create();
			break;
		case 101:
			builder = new AlertDialog.Builder(this);
			dialog = builder
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setTitle(R.string.dialog_practice_alert_title)
					.setMessage(R.string.dialog_practice_alert_message)
					.setPositiveButton(R.string.dialog_label_submit, null)
					.create();
			break;
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Menu.FIRST is the upgrade item and Menu.FIRST + 1 is the quit item; the order values 2
		// and 4 place upgrade above quit.
		MenuItem item1 = menu.add(Menu.NONE, Menu.FIRST, 2, "升级");
		MenuItem item2 = menu.add(Menu.NONE, Menu.FIRST + 1, 4, "退出");
		item1.setIcon(R.drawable.icon_menu_update);
		item2.setIcon(R.drawable.icon_menu_exit);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case Menu.FIRST:
			checkVersion();
			break;
		case Menu.FIRST + 1:
			showDialog(2);
			break;
		}
		return false;
	}

	/**
	 * Reads the installed versionCode and then always starts UpdateCheckThread. If the package
	 * lookup fails, the stack trace is printed and versionCode keeps its previous value, which is
	 * 0 on the first call.
	 */
	private void checkVersion() {
		PackageManager pm = getPackageManager();
		try {
			PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
			versionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		new UpdateCheckThread(this).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// dataManager is null if onCreate stopped before creating it, so it is closed only when it
		// exists.
		if (dataManager != null) {
			dataManager.close();
		}
	}

	@Override
    public void onClickAd() {
		
    }

    @Override
    public void onReceiveAd() {
    	// Shows the ad box when an ad arrives; the click and failure callbacks do nothing.
    	RelativeLayout layoutBox = (RelativeLayout)findViewById(R.id.layout_ad_box);
    	layoutBox.setVisibility(RelativeLayout.VISIBLE);
    }

    @Override
    public void onFailedReceiveAd() {
    	
    }
	
}
