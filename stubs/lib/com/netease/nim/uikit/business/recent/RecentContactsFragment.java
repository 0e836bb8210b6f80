// Stand-in for the NetEase IM UIKit (not served in a matching version): only the members this app calls.
package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the recent conversations, newest first: the account with the last message time, and the
 * last message below. Reloaded each time the fragment resumes.
 */
public class RecentContactsFragment extends Fragment {
    private static final int MAX_CONTACTS = 100;

    private final List<RecentContact> items = new ArrayList<>();
    private final ContactAdapter adapter = new ContactAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        ListView listView = new ListView(inflater.getContext());
        TextView empty = new TextView(inflater.getContext());
        empty.setText("暂无会话");
        empty.setGravity(Gravity.CENTER);
        root.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setEmptyView(empty);
        listView.setAdapter(adapter);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is read again only when the fragment resumes, so a conversation saved while it
        // stays on screen appears only after the next resume; the UIKit fragment instead follows
        // recent-contact changes through registered observers.
        items.clear();
        items.addAll(NIMClient.getService(MsgService.class).queryRecentContactsBlock(MAX_CONTACTS));
        adapter.notifyDataSetChanged();
    }

    private class ContactAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            RecentContact contact = items.get(position);
            ((TextView) view.findViewById(android.R.id.text1)).setText(contact.getContactId() + "  "
                    + TimeUtil.getTimeShowString(contact.getTime(), true));
            ((TextView) view.findViewById(android.R.id.text2)).setText(contact.getContent());
            return view;
        }
    }
}
