/*
 * Estimates a lawyer's fee from a case type and a disputed amount. While the amount is typed, a
 * watcher shows it in Chinese capital numerals. A button click runs calculation, which adds up
 * percentage bands over the amount. The case type comes from mTypeList through a picker, and
 * calculation compares the chosen text with entry 1 to skip criminal cases, so that list's order
 * matters.
 */
package com.elrivio.lawyerSystem.client.view.frg;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.util.NumberUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyersystem.common.mvp.view.frg.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LawyerCostCalculationFragment extends BaseFragment {

  @BindView(R.id.tv_type)
  TextView tvTypeView;

  @BindView(R.id.et_money)
  EditText etMoneyView;

  @BindView(R.id.tv_cost)
  TextView tvCostView;

  @BindView(R.id.tv_upper_case)
  TextView tvUpperCaseView;

  /**
   * Entry 0 is the default shown in initView, and entry 1 is the criminal-case text that
   * calculation checks for.
   */
  private List<String> mTypeList = new ArrayList<String>(Arrays.asList("民事案件", "刑事案件", "行政案件", "仲裁案件"));

  /**
   * A new picker is built on every tap of the type field.
   */
  private OptionsPickerView mTypePickerView;

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_calculation_lawyer_cost;
  }

  public static LawyerCostCalculationFragment getInstance() {
    return new LawyerCostCalculationFragment();
  }


  @Override
  public void fetchData() {
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    tvTypeView.setText(mTypeList.get(0));
  }

  @Override
  public void initListener() {
    super.initListener();
    etMoneyView.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Any text that hutool's NumberUtil does not accept as a number clears the capital-numeral
        // line.
        if (!NumberUtil.isNumber(charSequence)) {
          tvUpperCaseView.setText("");
        } else {
          // Hutool's digitToChinese renders the amount as Chinese capital money text.
          String result = Convert.digitToChinese(Double.valueOf(etMoneyView.getText().toString()));
          tvUpperCaseView.setText(String.format("大写:%s", result));
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });
  }

  @OnClick(R.id.tv_type)
  public void showDialog() {
    showTypeDialog();
  }

  @OnClick(R.id.btn_calculation)
  public void calculation() {
    hideInputMethod();
    // 刑事案件不适用本计算
    if (tvTypeView.getText().toString().equals(mTypeList.get(1))) {
      tvCostView.setText("不适用本条例，由律师事务所统一收取");
      return;
    }
    // An empty, non-numeric (".") or zero amount shows the fixed range instead of a computed fee.
    if (!NumberUtil.isNumber(etMoneyView.getText())) {
      tvCostView.setText("5000~30000元");
      return;
    }
    double money = Double.parseDouble(etMoneyView.getText().toString());
    if (money == 0) {
      tvCostView.setText("5000~30000元");
      return;
    }
    double baseCost = 0.0D;
    // 10 万以内百分之5，最低5000
    if (Double.parseDouble(etMoneyView.getText().toString()) > 0) {
      double amount = Double.parseDouble(etMoneyView.getText().toString());
      double bandTop = 100000D;
      // Each band adds its rate times the part of the amount inside it. For example, 300000 gives
      // min(300000, 100000) × 0.05 = 5000 here.
      baseCost += (amount > bandTop ? bandTop : amount) * 0.05;
      // The 5000 minimum is applied to the first band only, before the higher bands add to it. For
      // example, 50000 × 0.05 = 2500 is raised to 5000.
      if (baseCost < 5000) {
        baseCost = 5000.0D;
      }
    }
    // 10 - 50  百分之4.2
    if (Double.parseDouble(etMoneyView.getText().toString()) > 100000) {
      double amount = Double.parseDouble(etMoneyView.getText().toString());
      double bandTop = 500000D;
      // Continuing 300000: (300000 − 100000) × 0.042 = 8400, for a total of 13400.00元.
      baseCost += ((amount > bandTop ? bandTop : amount) - 100000.0D) * 0.042;
    }
    // 50 - 100  百分之4
    if (Double.parseDouble(etMoneyView.getText().toString()) > 500000) {
      double amount = Double.parseDouble(etMoneyView.getText().toString());
      double bandTop = 1000000D;
      baseCost += ((amount > bandTop ? bandTop : amount) - 500000.0D) * 0.04;
    }
    // 100 - 500  百分之3
    if (Double.parseDouble(etMoneyView.getText().toString()) > 1000000) {
      double amount = Double.parseDouble(etMoneyView.getText().toString());
      double bandTop = 5000000D;
      baseCost += ((amount > bandTop ? bandTop : amount) - 1000000.0D) * 0.03;
    }
    // 500 - 1000  百分之2
    if (Double.parseDouble(etMoneyView.getText().toString()) > 5000000) {
      double amount = Double.parseDouble(etMoneyView.getText().toString());
      double bandTop = 10000000D;
      baseCost += ((amount > bandTop ? bandTop : amount) - 5000000.0D) * 0.02;
    }
    // 1000 - 2000  百分之1.2
    if (Double.parseDouble(etMoneyView.getText().toString()) > 10000000) {
      double amount = Double.parseDouble(etMoneyView.getText().toString());
      double bandTop = 20000000D;
      baseCost += ((amount > bandTop ? bandTop : amount) - 10000000D) * 0.012;
    }
    // 2000 - 5000  百分之1
    if (Double.parseDouble(etMoneyView.getText().toString()) > 20000000) {
      double amount = Double.parseDouble(etMoneyView.getText().toString());
      double bandTop = 50000000D;
      baseCost += ((amount > bandTop ? bandTop : amount) - 20000000D) * 0.01;
    }
    // 5000 以上  百分之0.5
    if (Double.parseDouble(etMoneyView.getText().toString()) > 50000000) {
      // The top band has no upper cap. For example, 60000000 adds 10000000 × 0.005 = 50000 on top
      // of 681800 from the lower bands, giving 731800.00元.
      baseCost += (Double.parseDouble(etMoneyView.getText().toString()) - 50000000D) * 0.005;
    }
    // The result is shown with two decimal places and the 元 suffix.
    tvCostView.setText(String.format("%.2f元", baseCost));
  }

  /**
   * 展示案件类型选择条
   */
  private void showTypeDialog() {
    mTypePickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // Only the first wheel is filled, so options1 indexes mTypeList directly.
        tvTypeView.setText(mTypeList.get(options1));
      }
    }).setContentTextSize(14)// 设置滚轮文字大小
        .setOutSideCancelable(false)
        // 是否点击外部隐藏
        .setBgColor(getResources().getColor(R.color.white))// 设置背景颜色
        .setSelectOptions(0, 0, 0)  //设置默认选中位置
        .build();
    // The second and third wheels are passed null, so the picker shows a single column.
    mTypePickerView.setNPicker(mTypeList, null, null);
    mTypePickerView.show();
  }

}
