/*
 * Shows one pushed case item passed in through the launching Intent: its title, content and
 * creation time fill text views, its comma-separated image paths become a three-column grid of
 * thumbnails, and a file row appears only when both a file name and a file path are present. The
 * item is read once during initView and kept in mInfo, which the file preview handler reads later.
 * Tapping a thumbnail opens PreviewImageListActivity with the whole path list and the tapped
 * index. toThisActivity is the entry point, and it packs the item under the "info" key that
 * bindView reads.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.CasePushListDetailsResult;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.adapter.callback.OnItemClickListener;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class CasePushDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitleView;
    @BindView(R.id.tv_content)
    TextView tvContentView;
    @BindView(R.id.tv_date)
    TextView tvDateView;
    @BindView(R.id.rv_image_list)
    RecyclerView rvImageListView;
    @BindView(R.id.tv_file_name)
    TextView tvFileNameView;
    @BindView(R.id.ll_file)
    LinearLayout llFileView;


    /**
     * Grid adapter of image path strings; it is created empty in initView, filled by bindView,
     * then read back whole by the item click listener.
     */
    private ImagesAdapter mImagesAdapter;
    /**
     * Item received through the Intent; it is set only when extras exist, and onLook reads its
     * file path and name.
     */
    private CasePushListDetailsResult.DataDTO.DeatilsDTO.ManjianListDTO mInfo;
    private static final String TAG = "CasePushDetailsActivity";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_case_push__details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundel = getIntent().getExtras();
        // Three columns, so for example seven paths lay out as rows of three, three and one.
        rvImageListView.setLayoutManager(new GridLayoutManager(this, 3));
        // Starts with an empty list, so bindView can only add paths after this line has run.
        mImagesAdapter = new ImagesAdapter(this, new ArrayList<>(), R.layout.item_grid_iamge);
        rvImageListView.setAdapter(mImagesAdapter);


        bindView(bundel);

    }

    /**
     * Reads the item stored under "info" by toThisActivity and fills the bound views from it; with
     * no extras nothing is filled in.
     */
    private void bindView(Bundle bundel) {
        if (bundel != null) {
            mInfo = (CasePushListDetailsResult.DataDTO.DeatilsDTO.ManjianListDTO) bundel.getSerializable("info");
            tvTitleView.setText(mInfo.getTitle());
            tvContentView.setText(mInfo.getContent());
            tvDateView.setText(mInfo.getCreateTime());
            String imagePath = mInfo.getImagePath();
            if (!TextUtils.isEmpty(imagePath)) {
                // "a.jpg,b.jpg" becomes two entries added in order, so a grid position equals the
                // index into the list later sent to the preview screen.
                String[] split = imagePath.split(",");
                for (int i = 0; i < split.length; i++) {
                    mImagesAdapter.add(split[i]);
                }
            }
            // A missing name or a missing path hides the row, because onLook passes both values
            // on; INVISIBLE still keeps the row's space in the layout.
            if (TextUtils.isEmpty(mInfo.getFileName()) || TextUtils.isEmpty(mInfo.getFilePath())) {
                llFileView.setVisibility(View.INVISIBLE);
            } else {
                llFileView.setVisibility(View.VISIBLE);
                tvFileNameView.setText(mInfo.getFileName());
            }
        }
    }


    @Override
    public void initListener() {
        super.initListener();
        // Sends the adapter's full path list together with the tapped position, so the preview can
        // open at the image that was tapped.
        mImagesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object data, int position) {
                List<String> imageList = mImagesAdapter.getDataAll();
                Bundle bundel = new Bundle();
                bundel.putInt("position", position);
                bundel.putStringArrayList("image_list", (ArrayList<String>) imageList);
                startActivity(PreviewImageListActivity.class, bundel);
            }
        });
    }

    @OnClick(R.id.tv_look)
    public void onLook(){
        // Hands the shown item's file path and file name to PreviewWordActivity.
        PreviewWordActivity.toThisActivity(this, mInfo.getFilePath(), mInfo.getFileName());
    }


    /**
     * Serializes the item into the "info" extra; the key must match the one bindView reads back.
     */
    public static void toThisActivity(Context context, CasePushListDetailsResult.DataDTO.DeatilsDTO.ManjianListDTO data) {
        Intent intent = new Intent(context, CasePushDetailsActivity.class);
        Bundle bundel = new Bundle();
        bundel.putSerializable("info", data);
        intent.putExtras(bundel);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }






    /**
     * Inner class so that convert can use the activity's TAG for logging; each cell is bound to
     * one path string.
     */
    class ImagesAdapter extends GoAdapter<String> {

        public ImagesAdapter(Context context, List<String> mDataList, @LayoutRes int layoutItemId) {
            super(context, mDataList, layoutItemId);
        }

        @Override
        public void convert(@NonNull GoViewHolder holder, @NonNull String path, int position) {
            // Registers a loader for the R.id.siv_image view; when it is given that ImageView, it
            // logs the path and loads it with GlideUtil using the adapter's mContext.
            holder.setImageLoader(R.id.siv_image, new GoViewHolder.ImageLoader() {
                @Override
                public void loadImage(ImageView iv) {
                    Log.d(TAG, "loadImage: " + path);
                    GlideUtil.load(mContext, path, iv);
                }
            });
        }
    }
}
