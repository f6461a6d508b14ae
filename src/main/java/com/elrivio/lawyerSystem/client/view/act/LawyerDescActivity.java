/*
 * Shows one lawyer's profile screen. The lawyer id arrives in the launching intent's extras and
 * the current user id comes from shared preferences, then initData starts two independent requests
 * whose results arrive on the main thread. The details request fills the title, follow button,
 * images, a four-row timeline and a four-bar case-type chart, and moves the status view between
 * loading, content, empty and error. The regional request fills a two-slice pie chart. The follow
 * toggle sends the opposite of the current state, and mFollow and the button change only after the
 * server answers.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.TimeLineAdapter;
import com.elrivio.lawyerSystem.client.bean.DetailsOfRegionalCasesResult;
import com.elrivio.lawyerSystem.client.bean.FollowLawyerResult;
import com.elrivio.lawyerSystem.client.bean.LawyerDetailsResult;
import com.elrivio.lawyerSystem.client.bean.TimeLineBean;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LawyerDescActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitleView;

    @BindView(R.id.rv_line_recycler_view)
    RecyclerView rvLineView;

    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    @BindView(R.id.iv_bg_pic)
    ImageView ivBgPicView;

    @BindView(R.id.iv_license)
    ImageView ivLicenseView;

    @BindView(R.id.bc_chart_case)
    BarChart lcCaseChartView;

    @BindView(R.id.pc_chart_case)
    PieChart pcCaseChartView;

    private TimeLineAdapter mTimeLineAdapter;

    private static final String TAG = "LawyerDescActivity";

    @BindView(R.id.tv_follow_text)
    TextView tvFollowTextView;

    @BindView(R.id.iv_follow_bg)
    ImageView ivFollowBgView;

    /**
     * Used as the Context for the layout manager, adapter and image loads, including inside the
     * anonymous observers, where this would mean the observer instead.
     */
    private Activity self = this;

    /**
     * Stays empty when the activity is started without extras, and is sent unchanged in every
     * request.
     */
    private String mLawyerId = "";

    /**
     * Follow state, where 0 means followed and any other value means not followed. It starts at 1,
     * so a tap before the details have loaded sends a follow request.
     */
    private int mFollow = 1;

    /**
     * Read once from the preferences key user and passed with every follow request.
     */
    private String mUserId = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            mLawyerId = mBundle.getString("lawyer_id");
        }

        rvLineView.setLayoutManager(new LinearLayoutManager(self));

        // Starts empty; each successful details load appends rows to it.
        mTimeLineAdapter = new TimeLineAdapter(self, new ArrayList<>(), R.layout.item_time_line);
        rvLineView.setAdapter(mTimeLineAdapter);

        mUserId = SPUtils.getInstance().getString("user");
    }

    @Override
    public void initData() {
        super.initData();
        // The two requests run on separate threads and neither waits for the other, so either
        // chart may fill first and a failure of one does not stop the other.
        getLawyerDetailsData();
        getYunNanCaseData();
    }

    @OnClick(R.id.ll_follow_container)
    public void onFollow() {
        // Any positive state counts as not followed and sends 0 to follow. A state of 0, or any
        // negative value, sends 1 to unfollow.
        if (mFollow > 0) {
            follow(0);
        } else {
            follow(1);
        }
    }

    private void follow(int isFocus) {
        // The request runs on a new thread and the callbacks run on the main thread, because
        // onNext changes views.
        LawyerServiceImp.getInstance()
                .followLawyer(isFocus, mLawyerId, mUserId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FollowLawyerResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(FollowLawyerResult followLawyerResult) {
                        // The local state changes only after a successful reply, so a failed
                        // request leaves the button as it was. The reply's contents are not read.
                        mFollow = isFocus;
                        tvFollowTextView.setText(mFollow == 0 ? "已关注" : "关注");
                        ivFollowBgView.setBackgroundResource(mFollow == 0 ? R.drawable.ic_follow_ :
                                R.drawable.ic_follow);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // mFollow is left unchanged here, so another tap sends the same request
                        // again.
                        ToastUtils.showShort("操作失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getYunNanCaseData() {
        LawyerServiceImp.getInstance()
                .getRegionalCases(mLawyerId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DetailsOfRegionalCasesResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DetailsOfRegionalCasesResult detailsOfRegionalCasesResult) {
                        // A null result leaves the pie chart without data.
                        if (detailsOfRegionalCasesResult == null) return;


                        int yunnanCount = detailsOfRegionalCasesResult.getYunnanCaseCount();
                        int otherCount = detailsOfRegionalCasesResult.getOtherProvinceCaseCount();

                        List<PieEntry> list = new ArrayList<>();
                        // Each slice is its share of the total as a percentage, e.g. yunnanCount=3,
                        // otherCount=1 gives 75 and 25; with no cases at all both are 0.
                        int total = yunnanCount + otherCount;
                        // ys and pieTitles are index-aligned: slice j takes its value from ys and
                        // its label from pieTitles.
                        List<Integer> ys = Arrays.asList(yunnanCount, otherCount);
                        List<String> pieTitles = Arrays.asList("云南", "其他");

                        // 使用饼状图
                        for (int j = 0; j < ys.size(); j++) {
                            // 百分比
                            float percentage = total == 0 ? 0f : (float) (100.0 / total * ys.get(j));
                            // The slices hold percentages rather than raw counts; the
                            // PercentFormatter in setPieData adds the percent sign when drawing.
                            list.add(new PieEntry(percentage, pieTitles.get(j)));
                        }

                        setPieData(list, pcCaseChartView);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Wraps the entries in a single unnamed data set and draws it into the given chart. Colors are
     * applied in entry order: the first slice gets the first color and the second slice the
     * second, and the colors repeat if more entries are passed.
     */
    public void setPieData(List<PieEntry> list, PieChart mChart) {
        PieDataSet pieDataSet = new PieDataSet(list, "");
        pieDataSet.setSliceSpace(3f); //设置个饼状图之间的距离
        // A selected slice moves outward by 5 dp.
        pieDataSet.setSelectionShift(5f);
        // 饼图的颜色
        List<Integer> colors = Arrays.asList(
                Color.parseColor("#47d0f7"),
                Color.parseColor("#42e0c4")
        );
        List<String> colorTitle = new ArrayList<>();
        for (int i = 0; i < colors.size(); i++) {
            colorTitle.add("");
        }
        pieDataSet.setColors(colors);

        PieData pieData = new PieData(pieDataSet);
        pieData.setValueFormatter(new PercentFormatter());//设置显示是否为百分比%
        pieData.setValueTextSize(11f);//字体大小
        pieData.setValueTextColor(Color.WHITE);//数值字体颜色

        mChart.setData(pieData);
        // Passing null clears any slice left highlighted from an earlier tap, so the new data is
        // drawn with nothing selected.
        mChart.highlightValue(null);

        Description description = new Description();
        // A disabled Description stops the chart from drawing its default description text.
        description.setEnabled(false);
        mChart.setDescription(description);
        mChart.invalidate();//刷新饼图
    }

    /**
     * Loads the profile and drives the status view: loading at the start, content or empty in
     * onNext, and error in onError. It is also the retry action, so it can run more than once
     * while the activity is alive.
     */
    private void getLawyerDetailsData() {
        msvStatusView.showLoading();
        LawyerServiceImp.getInstance()
                .getLawyerDetails(mLawyerId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LawyerDetailsResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LawyerDetailsResult lawyerDetailsResult) {

                        if (lawyerDetailsResult == null) {
                            msvStatusView.showEmpty();
                            return;
                        }

                        msvStatusView.showContent();

                        tvTitleView.setText(String.format("%s律师简介", lawyerDetailsResult.getNickname()));
                        // The server's follow flag replaces the starting value of 1, so later taps
                        // toggle from the real state.
                        mFollow = lawyerDetailsResult.getIsFollow();
                        tvFollowTextView.setText(mFollow == 0 ? "已关注" : "关注");
                        ivFollowBgView.setBackgroundResource(mFollow == 0 ? R.drawable.ic_follow_ :
                                R.drawable.ic_follow);

                        GlideUtil.load(self, lawyerDetailsResult.getBackgroundPic(), ivBgPicView);
                        GlideUtil.load(self, lawyerDetailsResult.getLicense(), ivLicenseView);

                        // Each successful load appends these four rows without clearing the
                        // adapter first. The firm name is used as a row title with an empty body.
                        mTimeLineAdapter.add(new TimeLineBean(lawyerDetailsResult.getFirmName(),
                                ""));
                        // Concatenating with an empty string turns the license number into text.
                        mTimeLineAdapter.add(new TimeLineBean("职业编号",
                                lawyerDetailsResult.getLicenseNumber() + ""));
                        mTimeLineAdapter.add(new TimeLineBean("擅长领域",
                                lawyerDetailsResult.getType()));
                        mTimeLineAdapter.add(new TimeLineBean("个人简介",
                                lawyerDetailsResult.getDescribes()));


                        // 使用柱状图
                        String[] caseType = new String[]{
                                "",
                                "",
                                "",
                                ""
                        };
                        // Bar i is labelled by entry i of the list in the X-axis formatter of
                        // initBarChartSecond, so the order of these four counts and that list must
                        // stay in step.
                        int[] caseCount = new int[]{
                                lawyerDetailsResult.getCivilCaseCount(),
                                lawyerDetailsResult.getCriminalCaseCount(),
                                lawyerDetailsResult.getEnforcementCaseCount(),
                                lawyerDetailsResult.getAdministrativeCaseCount()
                        };

                        // caseType holds four empty strings and only its length, 4, is used, here
                        // and in initBarChartSecond. The visible labels come from the axis
                        // formatter. The data is set before the chart is styled.
                        setBarChartData(caseType.length, caseCount, lcCaseChartView);
                        initBarChartSecond(
                                lcCaseChartView,
                                caseType,
                                caseType.length,
                                true,
                                true
                        );
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Switches to the error state, whose retry click calls this method again
                        // (see initListener).
                        msvStatusView.showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Stores lawyerId under the lawyer_id key that initView reads back.
     */
    public static void toThisActivity(Context c, String lawyerId) {
        Intent intent = new Intent(c, LawyerDescActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("lawyer_id", lawyerId);
        intent.putExtras(bundle);
        c.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_lawyer_desc;
    }

    @Override
    public void initListener() {
        super.initListener();
        msvStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLawyerDetailsData();
            }
        });
    }


    /**
     * 添加数据，设置数据
     */
    private void setBarChartData(int count, int[] caseCount, BarChart chart) {
        // 数据
        ArrayList<BarEntry> barEntryArrayList = new ArrayList<BarEntry>();
        // 数据集
        BarDataSet barDataSet;
        // 对应数据颜色
        int[] caseColor = new int[count];

        // count must not exceed caseCount.length, or caseCount[i] throws. A positive count gets
        // one color and a negative count another. A zero count leaves its color at 0, a fully
        // transparent ARGB value, on a bar of zero height.
        for (int i = 0; i < count; i++) {
            float val = caseCount[i];
            // 设置颜色
            if (val > 0) {
                caseColor[i] = Color.parseColor("#29c0cb");
            }
            if (val < 0) {
                caseColor[i] = Color.parseColor("#2bbe53");
            }
            /*
             * 在柱状图中添加数据，x:数据的序号 =>i<br>
             * y:柱状图的高度 =>val
             */
            barEntryArrayList.add(new BarEntry(i, Math.abs(val)));
        }

        /*
         * 把准备好的数据放到数据集中，数据集不设名称
         */
        barDataSet = new BarDataSet(barEntryArrayList, "");
        // 不绘制图标
        barDataSet.setDrawIcons(false);
        // Gives one color per entry, in x order.
        barDataSet.setColors(caseColor);
        barDataSet.setValueTextSize(12f);
        barDataSet.setValueTextColor(Color.parseColor("#74828f"));

        // 数据集列表
        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(barDataSet);

        // 创建一个数据集的数据对象 --> 保存所有柱状图的所有数据
        BarData data = new BarData(dataSets);
        data.setBarWidth(0.6f);
        // The label is read back from caseCount by the entry's x index, so a bar drawn with height
        // abs(val) still shows the signed whole count. For example, a count of -3 draws a bar of
        // height 3 labelled -3.
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                int index = (int) entry.getX();
                return String.valueOf(caseCount[index]);
            }
        });

        // 把数据对象显示到BarChart上
        chart.setData(data);
    }

    /**
     * 初始化BarChart
     */
    public void initBarChartSecond(BarChart barChart, String[] caseType, int count, boolean showLegend, boolean showXLabels) {

        // Adds 20 dp of padding on the top, right and bottom of the chart and none on the left.
        barChart.setExtraOffsets(0f, 20f, 20f, 20f);
        // 背景颜色
        barChart.setBackgroundColor(Color.WHITE);
        // 网格
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        // A tap highlights only the touched bar.
        barChart.setHighlightFullBarEnabled(false);
        // 显示边框
        barChart.setDrawBorders(true);
        // 禁止触摸缩放
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        // 数据显示的最大个数,超过此数量则不显示数值
        barChart.setMaxVisibleValueCount(count + 10);
        // 柱子不自动适配X轴两端
        barChart.setFitBars(false);
        // Resets any zoom or pan to the full view, so the chart starts unzoomed.
        barChart.fitScreen();

        // X坐标轴样式
        XAxis xAxis = barChart.getXAxis();
        // X轴显示在底部，不绘制格网线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Requests one label per case type, 4 here.
        xAxis.setLabelCount(caseType.length);
        // x轴字体颜色
        xAxis.setTextColor(Color.BLACK);
        xAxis.setTextSize(12f);
        xAxis.setAxisLineColor(Color.parseColor("#E0E0E0"));
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                List<String> list = Arrays.asList("民事案件",
                        "刑事案件",
                        "执行案件",
                        "行政案件");

                // The axis values are the bar x positions 0 to 3. The modulo keeps any larger
                // position inside the four labels, for example value 5 maps to label index 1.
                return list.get((int)value % list.size());
            }
        });

        // 左侧Y轴样式
        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setDrawAxisLine(true);
        axisLeft.setYOffset(0f);
        // 右侧Y轴样式
        YAxis axisRight = barChart.getAxisRight();
        // 不绘制轴线
        axisRight.setDrawAxisLine(false);
        // Only the left axis is drawn.
        axisRight.setEnabled(false);

        // Grid lines are drawn dashed, with 10 dp dashes and 10 dp gaps.
        axisLeft.enableGridDashedLine(10f, 10f, 0f);
        // Passing true forces exactly 7 evenly spaced labels between the axis minimum and maximum,
        // so for small counts some labels fall between whole numbers.
        axisLeft.setLabelCount(7, true);
        // Y轴最小值为0
        axisLeft.setAxisMinValue(0f);
        // Y轴标签显示在图表外
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // 顶部不留空白
        axisLeft.setSpaceTop(0f);

       /*
         * 图例
         */
        // 图表图例
        Legend legend = barChart.getLegend();
        // 图例形状
        legend.setForm(Legend.LegendForm.SQUARE);
        // 字体尺寸
        legend.setTextSize(10f);
        // Places the legend above the chart, centred horizontally.
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        // 图例排列样式
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // 绘制的y坐标
        legend.setYOffset(0f);
        // 是否绘制在图表里面
        legend.setDrawInside(false);
        // 是否显示
        legend.setEnabled(showLegend);

        // This later call overrides the setDrawBorders(true) above, so no border is drawn.
        barChart.setDrawBorders(false);

        // Hides the description text here as well, the same way as on the pie chart.
        Description description = new Description();
        description.setEnabled(false);
        barChart.setDescription(description);
    }
}
