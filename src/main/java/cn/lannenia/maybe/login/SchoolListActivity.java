/*
 * Lets the user pick a school from a list bundled in the app's college.json asset and returns it
 * to the caller. The full list is parsed into schools and shown. Each change in the search field
 * rebuilds the shown list, treating the typed text as a regular expression matched anywhere in a
 * name. Tapping an entry finishes the screen with RESULT_OK and the SchoolItem under "school",
 * which SchoolAuthActivity reads for request 1002.
 */
package cn.lannenia.maybe.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.moyu.chat.R;
import cn.lannenia.base.activity.BaseActivity;
import cn.lannenia.maybe.bean.SchoolItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import lib.core.common.json.JsonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class SchoolListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.rv_school_list)
    public RecyclerView rvSchoolList;
    public SchoolListAdapter adapter;

    /**
     * Full parsed list, set by loadSchoolsFromAssets; the filter methods read it and never change
     * it.
     */
    public List<SchoolItem> schools;

    /**
     * Starts for result so the selection comes back through the caller's onActivityResult with
     * this request code.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SchoolListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_list);
        ButterKnife.bind(this);
        initViews();
    }

    public final void initViews() {
        tvTitle.setText("选择学校");
        rvSchoolList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new SchoolListAdapter(R.layout.list_item_school);
        rvSchoolList.setAdapter(adapter);
        // Loading here also fills schools, which the search filter needs.
        adapter.addData(loadSchoolsFromAssets());
        adapter.setOnItemClickListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit replaces the adapter's data; clearing the field brings back the whole
                // list and hides the clear icon.
                adapter.setNewData(filterSchools(s.toString()));
                ivDelete.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.iv_delete})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_delete:
                // Clearing the text fires afterTextChanged, which brings back the full list.
                etSearch.setText("");
                break;
        }
    }

    /**
     * 筛选学校
     */
    public final List<SchoolItem> filterSchools(String schoolName) {
        // Empty text shows everything, reloading from the asset only if schools was never set.
        if (TextUtils.isEmpty(schoolName)) {
            return schools == null ? loadSchoolsFromAssets() : schools;
        } else {
            return filterByRegex(schoolName);
        }
    }

    /**
     * The query is compiled as a regex and find() matches it anywhere in the name, so "大学" keeps
     * every name containing it and "." matches any name. A malformed pattern such as "(" throws
     * when compiled, is caught, and leaves an empty list.
     */
    public final List<SchoolItem> filterByRegex(String regex) {
        List<SchoolItem> result = new ArrayList<>();
        try {
            Pattern pattern = Pattern.compile(regex);
            for (SchoolItem school : schools) {
                if (pattern.matcher(school.name).find()) {
                    result.add(school);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Parses college.json with Gson into SchoolItem objects and also stores the result in schools.
     * A read failure is logged and yields an empty list, so the screen opens with nothing to
     * choose.
     */
    public final List<SchoolItem> loadSchoolsFromAssets() {
        List<SchoolItem> list = null;
        InputStream open = null;
        InputStreamReader reader = null;
        try {
            open = activity.getAssets().open("college.json");
            Gson gson = JsonUtils.getGson();
            Type type = new TypeToken<List<SchoolItem>>() {
            }.getType();
            reader = new InputStreamReader(open);
            list = gson.fromJson(reader, type);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (open != null) {
                    open.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (list == null) list = new ArrayList<>(0);
        schools = list;
        return list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter's current data, so the position refers to the filtered list on
        // screen.
        SchoolItem item = (SchoolItem) adapter.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra("school", item);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public class SchoolListAdapter extends BaseQuickAdapter<SchoolItem, BaseViewHolder> {

        public SchoolListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(BaseViewHolder helper, SchoolItem item) {
            // Each row shows only the school name.
            helper.setText(R.id.tv_name, item.name);
        }
    }
}
