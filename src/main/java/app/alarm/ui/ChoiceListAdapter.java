/*
 * Shows an array of strings as single-choice rows, building a new Fara419ChoiceListItemView for
 * each row. A row is drawn checked when its position equals selectedIndex. Both setters change
 * that index and redraw. The one-argument constructor leaves items null, so the list is empty.
 */
package app.alarm.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ValneRel.project.mywidget.Fara419ChoiceListItemView;

public class ChoiceListAdapter extends BaseAdapter {
	private String[] items;
	private Context context;
	/**
	 * Defaults to 0, so the first row shows as checked until another index is set.
	 */
	public int selectedIndex;
		
	
	
	public ChoiceListAdapter(Context context,String[] items) {
		super();
		this.context=context;
		this.items = items;
	}

	public ChoiceListAdapter(Context context) {
		super();
		this.context=context;
	}


	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
		notifyDataSetChanged();
	}

	public void setSelectedPosition(int position) {
		selectedIndex = position;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items == null ? 0 : items.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is built on every call and convertView is ignored, so no check state carries
		// over between rows.
		Fara419ChoiceListItemView view=new Fara419ChoiceListItemView(context,null);
		view.setName(items[position]);
		if(selectedIndex==position){
			view.setCheck(true);
		}else{
			view.setCheck(false);
		}
		return view;
	}

}
