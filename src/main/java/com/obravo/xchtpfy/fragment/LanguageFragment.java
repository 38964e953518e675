/*
 * Language picker page. It lists the languages from TranslateDBUtils and, when the adapter reports
 * a pick, posts a LanguageSelectedEvent and closes the host activity. The two integers read from
 * the arguments play no part in the choice itself. They go unchanged into the event, and
 * language_type is also passed to the adapter.
 */
package com.obravo.xchtpfy.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.leon.base.base.BaseFragment;
import com.obravo.xchtpfy.R;
import com.obravo.xchtpfy.adapter.LanguageAdapter;
import com.obravo.xchtpfy.event.LanguageSelectedEvent;
import com.obravo.xchtpfy.listener.OnLanguageAdapterListener;
import com.obravo.xchtpfy.model.Language;
import com.obravo.xchtpfy.utils.TranslateDBUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LanguageFragment extends BaseFragment implements OnLanguageAdapterListener {
    @BindView(R.id.recycler_view)RecyclerView recycler_view;

    private LanguageAdapter adapter;

    private int lanugage_choice;
    private int language_type;
    @Override
    protected void initViews() {
        // getArguments must be non-null; a missing key yields 0 from Bundle.getInt.
        lanugage_choice = getArguments().getInt("language_choice");
        language_type = getArguments().getInt("language_type");

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler_view.setLayoutManager(manager);
        adapter = new LanguageAdapter(getContext(),language_type);
        adapter.setOnLanguageAdapterListener(this);
        recycler_view.setAdapter(adapter);

        list = TranslateDBUtils.getInstance().languageList();
        adapter.setList(list);
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_language;
    }

    @Override
    public void onLanguage(Language language) {
        // The event is posted before the activity finishes, and the fragment waits for no reply.
        EventBus.getDefault().post(new LanguageSelectedEvent(lanugage_choice,language_type,language));
        getActivity().finish();
    }

    private List<Language> list;
}
