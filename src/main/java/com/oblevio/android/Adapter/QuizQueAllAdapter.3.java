package com.oblevio.android.Adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Patterns;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import com.oblevio.android.Model.QuizQuestionArrayData3;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.Utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class QuizQueAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Only grows, through addItemsToList.
	 */
	private ArrayList<QuizQuestionArrayData3> quizItems = new ArrayList<>();

	String id_quiz = null, id_answer_option = null;
	String id_quiz_question;
	String answer_text = "";
	File file = null;
	/**
	 * Sent as-is with every answer. It stays "0" unless something else in the adapter changes it.
	 */
	String remove_original_image = "0";
	private Context context;


	/**
	 * Appends without clearing, so items already in the list stay and duplicates are kept. The
	 * whole list is redrawn, not just the new range.
	 */
	public void addItemsToList(ArrayList<QuizQuestionArrayData3> items) {
		quizItems.addAll(items);
		notifyDataSetChanged();
	}

	/**
	 * Resets all thirty option markers to deselected, then marks the given view as selected. The
	 * selection must come last: if the given view is one of tOpt1 to tOpt30, the reset would
	 * otherwise clear it.
	 */
	private void setbackgroundResource(CellPollsViewHolder viewHolder, TextView imageView, WebView imageView2) {

		viewHolder.tOpt1.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt2.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt3.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt4.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt5.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt6.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt7.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt8.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt9.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt10.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt11.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt12.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt13.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt14.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt15.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt16.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt17.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt18.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt19.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt20.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt21.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt22.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt23.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt24.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt25.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt26.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt27.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt28.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt29.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt30.setBackgroundResource((R.drawable.radio_deselect));


		imageView.setBackgroundResource(R.drawable.radio_select);
	}

	/**
	 * Hides all thirty option rows and their images so a reused holder shows nothing from a
	 * previous bind. The options a question has must be made visible again after this call.
	 */
	private void setOptionsBlank(final CellPollsViewHolder viewHolder) {
		viewHolder.llOpt1.setVisibility(View.GONE);
		viewHolder.llOpt2.setVisibility(View.GONE);
		viewHolder.llOpt3.setVisibility(View.GONE);
		viewHolder.llOpt4.setVisibility(View.GONE);
		viewHolder.llOpt5.setVisibility(View.GONE);
		viewHolder.llOpt6.setVisibility(View.GONE);
		viewHolder.llOpt7.setVisibility(View.GONE);
		viewHolder.llOpt8.setVisibility(View.GONE);
		viewHolder.llOpt9.setVisibility(View.GONE);
		viewHolder.llOpt10.setVisibility(View.GONE);
		viewHolder.llOpt11.setVisibility(View.GONE);
		viewHolder.llOpt12.setVisibility(View.GONE);
		viewHolder.llOpt13.setVisibility(View.GONE);
		viewHolder.llOpt14.setVisibility(View.GONE);
		viewHolder.llOpt15.setVisibility(View.GONE);
		viewHolder.llOpt16.setVisibility(View.GONE);
		viewHolder.llOpt17.setVisibility(View.GONE);
		viewHolder.llOpt18.setVisibility(View.GONE);
		viewHolder.llOpt19.setVisibility(View.GONE);
		viewHolder.llOpt20.setVisibility(View.GONE);
		viewHolder.llOpt21.setVisibility(View.GONE);
		viewHolder.llOpt22.setVisibility(View.GONE);
		viewHolder.llOpt23.setVisibility(View.GONE);
		viewHolder.llOpt24.setVisibility(View.GONE);
		viewHolder.llOpt25.setVisibility(View.GONE);
		viewHolder.llOpt26.setVisibility(View.GONE);
		viewHolder.llOpt27.setVisibility(View.GONE);
		viewHolder.llOpt28.setVisibility(View.GONE);
		viewHolder.llOpt29.setVisibility(View.GONE);
		viewHolder.llOpt30.setVisibility(View.GONE);

		viewHolder.iv1.setVisibility(View.GONE);
		viewHolder.iv2.setVisibility(View.GONE);
		viewHolder.iv3.setVisibility(View.GONE);
		viewHolder.iv4.setVisibility(View.GONE);
		viewHolder.iv5.setVisibility(View.GONE);
		viewHolder.iv6.setVisibility(View.GONE);
		viewHolder.iv7.setVisibility(View.GONE);
		viewHolder.iv8.setVisibility(View.GONE);
		viewHolder.iv9.setVisibility(View.GONE);
		viewHolder.iv10.setVisibility(View.GONE);
		viewHolder.iv11.setVisibility(View.GONE);
		viewHolder.iv12.setVisibility(View.GONE);
		viewHolder.iv13.setVisibility(View.GONE);
		viewHolder.iv14.setVisibility(View.GONE);
		viewHolder.iv15.setVisibility(View.GONE);
		viewHolder.iv16.setVisibility(View.GONE);
		viewHolder.iv17.setVisibility(View.GONE);
		viewHolder.iv18.setVisibility(View.GONE);
		viewHolder.iv19.setVisibility(View.GONE);
		viewHolder.iv20.setVisibility(View.GONE);
		viewHolder.iv21.setVisibility(View.GONE);
		viewHolder.iv22.setVisibility(View.GONE);
		viewHolder.iv23.setVisibility(View.GONE);
		viewHolder.iv24.setVisibility(View.GONE);
		viewHolder.iv25.setVisibility(View.GONE);
		viewHolder.iv26.setVisibility(View.GONE);
		viewHolder.iv27.setVisibility(View.GONE);
		viewHolder.iv28.setVisibility(View.GONE);
		viewHolder.iv29.setVisibility(View.GONE);
		viewHolder.iv30.setVisibility(View.GONE);
	}


	@Override
	public int getItemViewType(int position) {
		// Every position is its own view type, so a recycled holder only ever comes back to the
		// row it was built for.
		return position;
	}

	@Override
	public int getItemCount() {
		return quizItems.size();
	}

	@Override
	public long getItemId(int i) {
		// The id is the position itself, so an item's id changes when rows before it are added or
		// removed.
		return (long) i;
	}


	/**
	 * Sends whatever the shared answer fields hold at the moment of the call. They belong to the
	 * adapter, not to a row, so they carry the values of whichever question last set them. When
	 * offline, only the dialog is shown and nothing is sent.
	 */
	private void callPollAnswer() {
		if (Utils.isConnected(context)) {
			new APICommunicator().callQuizAnswer(context, id_quiz_question, id_quiz, id_answer_option, answer_text, file,
					remove_original_image, successListenerQuizAns, errorListener);
		} else {
			Utils.showInternetDialog(context, "", "");
		}


	}

	/**
	 * Targets of the three media parser listeners, one per remainder of callID % 3. Each is
	 * overwritten by the next call that maps to it.
	 */
	WebView wv, wv2, wv3;


	/**
	 * Holds every view of one quiz row: up to thirty options, each with a WebView, a marker
	 * TextView, a container and an image.
	 */
	public class CellPollsViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.etAns)
		EditText etAns;
		@Bind(R.id.btnAttached)
		TextView btnAttached;
		@Bind(R.id.imgDeleteOne)
		ImageView imgDeleteOne;
		@Bind(R.id.rrAns)
		RelativeLayout rrAns;
		@Bind(R.id.tvSave)
		TextView tvSavePoll;
		@Bind(R.id.llSave)
		RelativeLayout llSave;
		@Bind(R.id.ivFeedCenterPoll)
		ImageView ivFeedCenterPoll;
		@Bind(R.id.wvFeedCenter)
		WebView wvFeedCenter;
		@Bind(R.id.imgOpenEnded)
		ImageView imgOpenEnded;
		@Bind(R.id.etAnsW)
		WebView etAnsW;
		@Bind(R.id.etAnsWTouch)
		TextView etAnsWTouch;
		@Bind(R.id.rvMF)
		RecyclerView rvMF;
		@Bind(R.id.vImageRootPoll)
		RelativeLayout vImageRootPoll;
		@Bind(R.id.rrOpenImages)
		RelativeLayout rrOpenImages;
		@Bind(R.id.tvQue)
		WebView tvQue;
		@Bind(R.id.tvOpt1)
		WebView tvOpt1;
		@Bind(R.id.tOpt1)
		TextView tOpt1;
		@Bind(R.id.llOpt1)
		LinearLayout llOpt1;
		@Bind(R.id.tvOpt2)
		WebView tvOpt2;
		@Bind(R.id.tOpt2)
		TextView tOpt2;
		@Bind(R.id.llOpt2)
		LinearLayout llOpt2;
		@Bind(R.id.tvOpt3)
		WebView tvOpt3;
		@Bind(R.id.tOpt3)
		TextView tOpt3;
		@Bind(R.id.llOpt3)
		LinearLayout llOpt3;
		@Bind(R.id.tvOpt4)
		WebView tvOpt4;
		@Bind(R.id.tOpt4)
		TextView tOpt4;
		@Bind(R.id.llOpt4)
		LinearLayout llOpt4;
		@Bind(R.id.tvOpt5)
		WebView tvOpt5;
		@Bind(R.id.tOpt5)
		TextView tOpt5;
		@Bind(R.id.llOpt5)
		LinearLayout llOpt5;
		@Bind(R.id.tvOpt6)
		WebView tvOpt6;
		@Bind(R.id.tOpt6)
		TextView tOpt6;
		@Bind(R.id.llOpt6)
		LinearLayout llOpt6;
		@Bind(R.id.tvOpt7)
		WebView tvOpt7;
		@Bind(R.id.tOpt7)
		TextView tOpt7;
		@Bind(R.id.llOpt7)
		LinearLayout llOpt7;
		@Bind(R.id.tvOpt8)
		WebView tvOpt8;
		@Bind(R.id.tOpt8)
		TextView tOpt8;
		@Bind(R.id.llOpt8)
		LinearLayout llOpt8;
		@Bind(R.id.tvOpt9)
		WebView tvOpt9;
		@Bind(R.id.tOpt9)
		TextView tOpt9;
		@Bind(R.id.llOpt9)
		LinearLayout llOpt9;
		@Bind(R.id.tvOpt10)
		WebView tvOpt10;
		@Bind(R.id.tOpt10)
		TextView tOpt10;
		@Bind(R.id.llOpt10)
		LinearLayout llOpt10;
		@Bind(R.id.tvOpt11)
		WebView tvOpt11;
		@Bind(R.id.tOpt11)
		TextView tOpt11;
		@Bind(R.id.llOpt11)
		LinearLayout llOpt11;
		@Bind(R.id.tvOpt12)
		WebView tvOpt12;
		@Bind(R.id.tOpt12)
		TextView tOpt12;
		@Bind(R.id.llOpt12)
		LinearLayout llOpt12;
		@Bind(R.id.tvOpt13)
		WebView tvOpt13;
		@Bind(R.id.tOpt13)
		TextView tOpt13;
		@Bind(R.id.llOpt13)
		LinearLayout llOpt13;
		@Bind(R.id.tvOpt14)
		WebView tvOpt14;
		@Bind(R.id.tOpt14)
		TextView tOpt14;
		@Bind(R.id.llOpt14)
		LinearLayout llOpt14;
		@Bind(R.id.tvOpt15)
		WebView tvOpt15;
		@Bind(R.id.tOpt15)
		TextView tOpt15;
		@Bind(R.id.llOpt15)
		LinearLayout llOpt15;
		@Bind(R.id.tvOpt16)
		WebView tvOpt16;
		@Bind(R.id.tOpt16)
		TextView tOpt16;
		@Bind(R.id.llOpt16)
		LinearLayout llOpt16;
		@Bind(R.id.tvOpt17)
		WebView tvOpt17;
		@Bind(R.id.tOpt17)
		TextView tOpt17;
		@Bind(R.id.llOpt17)
		LinearLayout llOpt17;
		@Bind(R.id.tvOpt18)
		WebView tvOpt18;
		@Bind(R.id.tOpt18)
		TextView tOpt18;
		@Bind(R.id.llOpt18)
		LinearLayout llOpt18;
		@Bind(R.id.tvOpt19)
		WebView tvOpt19;
		@Bind(R.id.tOpt19)
		TextView tOpt19;
		@Bind(R.id.llOpt19)
		LinearLayout llOpt19;
		@Bind(R.id.tvOpt20)
		WebView tvOpt20;
		@Bind(R.id.tOpt20)
		TextView tOpt20;
		@Bind(R.id.llOpt20)
		LinearLayout llOpt20;
		@Bind(R.id.tvOpt21)
		WebView tvOpt21;
		@Bind(R.id.tOpt21)
		TextView tOpt21;
		@Bind(R.id.llOpt21)
		LinearLayout llOpt21;
		@Bind(R.id.tvOpt22)
		WebView tvOpt22;
		@Bind(R.id.tOpt22)
		TextView tOpt22;
		@Bind(R.id.llOpt22)
		LinearLayout llOpt22;
		@Bind(R.id.tvOpt23)
		WebView tvOpt23;
		@Bind(R.id.tOpt23)
		TextView tOpt23;
		@Bind(R.id.llOpt23)
		LinearLayout llOpt23;
		@Bind(R.id.tvOpt24)
		WebView tvOpt24;
		@Bind(R.id.tOpt24)
		TextView tOpt24;
		@Bind(R.id.llOpt24)
		LinearLayout llOpt24;
		@Bind(R.id.tvOpt25)
		WebView tvOpt25;
		@Bind(R.id.tOpt25)
		TextView tOpt25;
		@Bind(R.id.llOpt25)
		LinearLayout llOpt25;
		@Bind(R.id.tvOpt26)
		WebView tvOpt26;
		@Bind(R.id.tOpt26)
		TextView tOpt26;
		@Bind(R.id.llOpt26)
		LinearLayout llOpt26;
		@Bind(R.id.tvOpt27)
		WebView tvOpt27;
		@Bind(R.id.tOpt27)
		TextView tOpt27;
		@Bind(R.id.llOpt27)
		LinearLayout llOpt27;
		@Bind(R.id.tvOpt28)
		WebView tvOpt28;
		@Bind(R.id.tOpt28)
		TextView tOpt28;
		@Bind(R.id.llOpt28)
		LinearLayout llOpt28;
		@Bind(R.id.tvOpt29)
		WebView tvOpt29;
		@Bind(R.id.tOpt29)
		TextView tOpt29;
		@Bind(R.id.llOpt29)
		LinearLayout llOpt29;
		@Bind(R.id.tvOpt30)
		WebView tvOpt30;
		@Bind(R.id.tOpt30)
		TextView tOpt30;
		@Bind(R.id.llOpt30)
		LinearLayout llOpt30;
		@Bind(R.id.llPoll)
		LinearLayout llPoll;

		@Bind(R.id.iv1)
		ImageView iv1;
		@Bind(R.id.iv2)
		ImageView iv2;
		@Bind(R.id.iv3)
		ImageView iv3;
		@Bind(R.id.iv4)
		ImageView iv4;
		@Bind(R.id.iv5)
		ImageView iv5;
		@Bind(R.id.iv6)
		ImageView iv6;
		@Bind(R.id.iv7)
		ImageView iv7;
		@Bind(R.id.iv8)
		ImageView iv8;
		@Bind(R.id.iv9)
		ImageView iv9;
		@Bind(R.id.iv10)
		ImageView iv10;
		@Bind(R.id.iv11)
		ImageView iv11;
		@Bind(R.id.iv12)
		ImageView iv12;
		@Bind(R.id.iv13)
		ImageView iv13;
		@Bind(R.id.iv14)
		ImageView iv14;
		@Bind(R.id.iv15)
		ImageView iv15;
		@Bind(R.id.iv16)
		ImageView iv16;
		@Bind(R.id.iv17)
		ImageView iv17;
		@Bind(R.id.iv18)
		ImageView iv18;
		@Bind(R.id.iv19)
		ImageView iv19;
		@Bind(R.id.iv20)
		ImageView iv20;
		@Bind(R.id.iv21)
		ImageView iv21;
		@Bind(R.id.iv22)
		ImageView iv22;
		@Bind(R.id.iv23)
		ImageView iv23;
		@Bind(R.id.iv24)
		ImageView iv24;
		@Bind(R.id.iv25)
		ImageView iv25;
		@Bind(R.id.iv26)
		ImageView iv26;
		@Bind(R.id.iv27)
		ImageView iv27;
		@Bind(R.id.iv28)
		ImageView iv28;
		@Bind(R.id.iv29)
		ImageView iv29;
		@Bind(R.id.iv30)
		ImageView iv30;

		private MatchTheFollowingAdapter matchTheFollowingAdapter;
		Bookends<MatchTheFollowingAdapter> bookendAdapter;
		LinearLayoutManager linearLayoutManager;

		@Bind(R.id.tvQ)
		TextView tvQ;
		@Bind(R.id.tvP)
		TextView tvP;


		public CellPollsViewHolder(View itemView) {
			super(itemView);
			// Every id bound above must exist in the row layout, or binding fails here and the
			// holder is never built.
			ButterKnife.bind(this, itemView);
		}

	}

	/**
	 * Pairs a row's open-images container with its save button so both can be passed on together.
	 */
	public class HolderData {
		public TextView tvSavePoll;
		public RelativeLayout rrOpenImages;

		public HolderData(RelativeLayout rrOpenImages, TextView tvSavePoll) {
			this.rrOpenImages = rrOpenImages;
			this.tvSavePoll = tvSavePoll;

		}

	}


	/**
	 * Returns every web address found in text, in the order found, duplicates included. Returns an
	 * empty array when nothing matches. text must not be null.
	 */
	public static String[] extractLinks(String text) {
		List<String> links = new ArrayList<>();
		Matcher m = Patterns.WEB_URL.matcher(text);
		while (m.find()) {
			String url = m.group();

			links.add(url);
		}

		return links.toArray(new String[links.size()]);
	}

	// Spreads the calls over three listeners, each paired with its own target WebView field.
	private String callMediaParserAPI(int callID, final String desc, final WebView tvOpt1) {

		if (Utils.isConnected(context)) {
			// The remainder picks both the listener and the field that stores the target view, so
			// they stay paired: callID 4 gives 4 % 3 = 1, so successListListener2 and wv2. A
			// negative callID gives a negative remainder (-1 % 3 = -1) and falls to the default
			// case. A later call with the same remainder replaces the stored view before an
			// earlier response arrives.
			switch (callID % 3) {
				case 0:
					new APICommunicator().callMediaParser(context, desc, successListListener,
							errorListener);
					wv = tvOpt1;
					break;
				case 1:
					new APICommunicator().callMediaParser(context, desc, successListListener2,
							errorListener);
					wv2 = tvOpt1;
					break;
				default:
					new APICommunicator().callMediaParser(context, desc, successListListener3,
							errorListener);
					wv3 = tvOpt1;
					break;
			}


		}

		// Returns desc unchanged whether or not a call was made. When offline, nothing is sent and
		// no field is touched.
		return desc;

	}
}
