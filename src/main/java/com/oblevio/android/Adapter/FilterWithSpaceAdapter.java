/*
 * Backs a list or drop-down with items of any type, shows each item's text in a TextView, and
 * narrows the list to items whose text holds what the user typed. The list shown is mObjects. The
 * first filter pass copies it into mOriginalValues; from then on add, insert, remove, clear and
 * sort change that master copy, and each later pass rebuilds mObjects from it. Mutators and filter
 * copies share one lock because Android's Filter runs performFiltering on a worker thread.
 */
package com.oblevio.android.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FilterWithSpaceAdapter<T> extends BaseAdapter implements Filterable {
   /**
    * Held by every mutator and by each copy the filter takes, so a copy is never made while
    * another thread is changing the list.
    */
   private final Object mLock = new Object();
   private int mResource;
   /**
    * Layout for drop-down rows; it starts equal to mResource and changes only through
    * setDropDownViewResource.
    */
   private int mDropDownResource;
   /**
    * Id of the TextView inside each row; 0 means the row's root view must itself be the TextView.
    */
   private int mFieldId = 0;
   /**
    * When true, each mutator notifies at once. setNotifyOnChange(false) lets a caller batch edits,
    * but any notifyDataSetChanged call turns it back on.
    */
   private boolean mNotifyOnChange = true;
   private Context mContext;
   /**
    * Null until the first filter pass; whether it is null decides which list the mutators write
    * to.
    */
   private ArrayList<T> mOriginalValues;
   /**
    * The list the adapter counts and shows; after a filter pass it is that pass's result list.
    */
   private List<T> mObjects;
   private LayoutInflater mInflater;
   private FilterWithSpaceAdapter<T>.ArrayFilter mFilter;

   public FilterWithSpaceAdapter(Context context, int resource) {
      this.init(context, resource, 0, new ArrayList());
   }

   public FilterWithSpaceAdapter(Context context, int resource, int textViewResourceId) {
      this.init(context, resource, textViewResourceId, new ArrayList());
   }

   /**
    * The caller's list is kept as the shown list itself, not copied, until a filter pass replaces
    * it.
    */
   public FilterWithSpaceAdapter(Context context, int resource, int textViewResourceId, List<T> objects) {
      this.init(context, resource, textViewResourceId, objects);
   }

   /**
    * Arrays.asList gives a fixed-size list over the array, so add, insert and remove throw
    * UnsupportedOperationException until a filter pass has replaced it with a copy.
    */
   public FilterWithSpaceAdapter(Context context, int resource, int textViewResourceId, T[] objects) {
      this.init(context, resource, textViewResourceId, Arrays.asList(objects));
   }

   public FilterWithSpaceAdapter(Context context, int resource, List<T> objects) {
      this.init(context, resource, 0, objects);
   }

   public FilterWithSpaceAdapter(Context context, int resource, T[] objects) {
      this.init(context, resource, 0, Arrays.asList(objects));
   }

   public void add(T object) {
      synchronized(this.mLock) {
         // After filtering has run, the item goes only into the master copy; the shown list gains
         // it at the next filter pass.
         if(this.mOriginalValues != null) {
            this.mOriginalValues.add(object);
         } else {
            this.mObjects.add(object);
         }
      }

      if(this.mNotifyOnChange) {
         this.notifyDataSetChanged();
      }

   }

   public void addAll(Collection<? extends T> collection) {
      synchronized(this.mLock) {
         if(this.mOriginalValues != null) {
            this.mOriginalValues.addAll(collection);
         } else {
            this.mObjects.addAll(collection);
         }
      }

      if(this.mNotifyOnChange) {
         this.notifyDataSetChanged();
      }

   }

   public void addAll(T... items) {
      synchronized(this.mLock) {
         if(this.mOriginalValues != null) {
            Collections.addAll(this.mOriginalValues, items);
         } else {
            Collections.addAll(this.mObjects, items);
         }
      }

      if(this.mNotifyOnChange) {
         this.notifyDataSetChanged();
      }

   }

   public void insert(T object, int index) {
      synchronized(this.mLock) {
         if(this.mOriginalValues != null) {
            this.mOriginalValues.add(index, object);
         } else {
            this.mObjects.add(index, object);
         }
      }

      if(this.mNotifyOnChange) {
         this.notifyDataSetChanged();
      }

   }

   public void remove(T object) {
      synchronized(this.mLock) {
         if(this.mOriginalValues != null) {
            this.mOriginalValues.remove(object);
         } else {
            this.mObjects.remove(object);
         }
      }

      if(this.mNotifyOnChange) {
         this.notifyDataSetChanged();
      }

   }

   public void clear() {
      synchronized(this.mLock) {
         if(this.mOriginalValues != null) {
            this.mOriginalValues.clear();
         } else {
            this.mObjects.clear();
         }
      }

      if(this.mNotifyOnChange) {
         this.notifyDataSetChanged();
      }

   }

   public void sort(Comparator<? super T> comparator) {
      synchronized(this.mLock) {
         if(this.mOriginalValues != null) {
            Collections.sort(this.mOriginalValues, comparator);
         } else {
            Collections.sort(this.mObjects, comparator);
         }
      }

      if(this.mNotifyOnChange) {
         this.notifyDataSetChanged();
      }

   }

   /**
    * Every change notice, including one sent by hand, re-arms automatic notifying.
    */
   public void notifyDataSetChanged() {
      super.notifyDataSetChanged();
      this.mNotifyOnChange = true;
   }

   public void setNotifyOnChange(boolean notifyOnChange) {
      this.mNotifyOnChange = notifyOnChange;
   }

   private void init(Context context, int resource, int textViewResourceId, List<T> objects) {
      this.mContext = context;
      this.mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      this.mResource = this.mDropDownResource = resource;
      this.mObjects = objects;
      this.mFieldId = textViewResourceId;
   }

   public Context getContext() {
      return this.mContext;
   }

   public int getCount() {
      return this.mObjects.size();
   }

   public T getItem(int position) {
      return this.mObjects.get(position);
   }

   public int getPosition(T item) {
      return this.mObjects.indexOf(item);
   }

   public long getItemId(int position) {
      // The position doubles as the id, so an item's id changes when filtering or an insert moves
      // it.
      return (long)position;
   }

   public View getView(int position, View convertView, ViewGroup parent) {
      return this.createViewFromResource(position, convertView, parent, this.mResource);
   }

   private View createViewFromResource(int position, View convertView, ViewGroup parent, int resource) {
      View view;
      TextView text;
      // A recycled row is reused when one is passed in, and a fresh row is inflated only when
      // convertView is null. Passing false for attachToRoot uses the parent for layout params
      // without adding the row to it.
      if(convertView == null) {
         view = this.mInflater.inflate(resource, parent, false);
      } else {
         view = convertView;
      }

      try {
         // A ClassCastException here means the chosen view is not a TextView; it is rethrown as an
         // IllegalStateException to make the cause explicit.
         if(this.mFieldId == 0) {
            text = (TextView)view;
         } else {
            text = (TextView)view.findViewById(this.mFieldId);
         }
      } catch (ClassCastException e) {
         Log.e("ArrayAdapter", "You must supply a resource ID for a TextView");
         throw new IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e);
      }

      T item = this.getItem(position);
      // CharSequence items are set directly and keep any styling; other items are shown through
      // toString, which is also the text the filter matches.
      if(item instanceof CharSequence) {
         text.setText((CharSequence)item);
      } else {
         text.setText(item.toString());
      }

      return view;
   }

   public void setDropDownViewResource(int resource) {
      this.mDropDownResource = resource;
   }

   public View getDropDownView(int position, View convertView, ViewGroup parent) {
      return this.createViewFromResource(position, convertView, parent, this.mDropDownResource);
   }

   /**
    * The layout id goes in as the row resource with field id 0, so the layout's root must be a
    * TextView.
    */
   public static FilterWithSpaceAdapter<CharSequence> createFromResource(Context context, int textArrayResId, int textViewResId) {
      CharSequence[] strings = context.getResources().getTextArray(textArrayResId);
      return new FilterWithSpaceAdapter(context, textViewResId, strings);
   }

   public Filter getFilter() {
      // One filter per adapter, created on first request and reused afterwards.
      if(this.mFilter == null) {
         this.mFilter = new ArrayFilter();
      }

      return this.mFilter;
   }

   private class ArrayFilter extends Filter {
      private ArrayFilter() {
      }

      /**
       * Example: with items "New York" and "York", typing "YORK" lowers to "york" and keeps both;
       * typing "ork" keeps both as well.
       */
      protected Filter.FilterResults performFiltering(CharSequence prefix) {
         Filter.FilterResults results = new Filter.FilterResults();
         // The first pass snapshots the current list as the master copy, so later passes filter
         // from the full set rather than from an already narrowed list.
         if(FilterWithSpaceAdapter.this.mOriginalValues == null) {
            synchronized(FilterWithSpaceAdapter.this.mLock) {
               FilterWithSpaceAdapter.this.mOriginalValues = new ArrayList(FilterWithSpaceAdapter.this.mObjects);
            }
         }

         // A null or empty constraint yields a copy of the whole master list, which brings every
         // item back.
         if(prefix != null && prefix.length() != 0) {
            String prefixString = prefix.toString().toLowerCase();
            Object values;
            synchronized(FilterWithSpaceAdapter.this.mLock) {
               values = new ArrayList(FilterWithSpaceAdapter.this.mOriginalValues);
            }

            int count = ((ArrayList)values).size();
            ArrayList newValues = new ArrayList();

            // Items match when the typed text appears anywhere in them, case-insensitively
            for(int i = 0; i < count; ++i) {
               Object value = ((ArrayList) values).get(i);
               String valueText = value.toString().toLowerCase();
               if (valueText.startsWith(prefixString)) {
                  newValues.add(value);
               } else if (valueText.contains(prefixString)) {
                  newValues.add(value);
               }
            }
            results.values = newValues;
            results.count = newValues.size();
         } else {
            Object values;
            synchronized(FilterWithSpaceAdapter.this.mLock) {
               values = new ArrayList(FilterWithSpaceAdapter.this.mOriginalValues);
            }

            results.values = values;
            results.count = ((ArrayList)values).size();
         }

         return results;
      }

      protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
         // Runs on the UI thread; the shown list is swapped for the result list, which the adapter
         // keeps from then on.
         FilterWithSpaceAdapter.this.mObjects = (List)results.values;
         // With no matches the adapter calls notifyDataSetInvalidated, telling attached views the
         // data is no longer valid rather than just changed.
         if(results.count > 0) {
            FilterWithSpaceAdapter.this.notifyDataSetChanged();
         } else {
            FilterWithSpaceAdapter.this.notifyDataSetInvalidated();
         }

      }
   }
}
