// Stand-in for the UI kit's conversation list screen: the list view built in code, refreshed at
// start; subclasses add listeners in initView and react to taps in onItemClick.
package com.hyphenate.easeui.modules.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class EaseConversationListFragment extends Fragment {
    protected EaseConversationListLayout conversationListLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        conversationListLayout = new EaseConversationListLayout(requireContext());
        return conversationListLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
    }

    public void initView(Bundle savedInstanceState) {
        conversationListLayout.setOnItemClickListener((parent, view, position, id) -> onItemClick(view, position));
        conversationListLayout.refreshList();
    }

    public void onItemClick(View view, int position) {
    }
}
