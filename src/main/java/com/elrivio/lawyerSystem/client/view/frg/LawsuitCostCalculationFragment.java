/*
 * Computes a court fee from the amount typed in and shows it when the button is pressed. A text
 * watcher rewrites the amount in Chinese capital numerals as the user types. calculation then
 * parses the same text and adds the flat first-band fee to the part of the amount in each higher
 * band times that band's rate.
 */
package com.elrivio.lawyerSystem.client.view.frg;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.util.NumberUtil;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyersystem.common.mvp.view.frg.BaseFragment;

/**
 * Estimates the court acceptance fee of a property case from the amount in dispute, summed band by
 * band.
 */
public class LawsuitCostCalculationFragment extends BaseFragment {

  @BindView(R.id.et_money)
  EditText etMoneyView;

  @BindView(R.id.tv_cost)
  TextView tvCostView;

  @BindView(R.id.tv_upper_case)
  TextView tvUpperCaseView;

  /**
   * Band tops in yuan and the rate of the part of the amount inside each band. The first band is a
   * flat 50 yuan; the last has no top.
   */
  private static final double[] BAND_TOPS = {10000D, 100000D, 200000D, 500000D, 1000000D, 2000000D,
      5000000D, 10000000D, 20000000D, Double.MAX_VALUE};
  /**
   * Index i goes with BAND_TOPS[i]; index 0 is never read because the loop starts at 1 and the
   * first band is covered by FIRST_BAND_FEE.
   */
  private static final double[] BAND_RATES = {0D, 0.025, 0.02, 0.015, 0.01, 0.009, 0.008, 0.007, 0.006, 0.005};
  private static final double FIRST_BAND_FEE = 50D;

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_calculation_lawsuit_cost;
  }

  public static LawsuitCostCalculationFragment getInstance() {
    return new LawsuitCostCalculationFragment();
  }

  @Override
  public void fetchData() {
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
        // Empty or non-numeric text clears the capital-numerals line.
        if (!NumberUtil.isNumber(charSequence)) {
          tvUpperCaseView.setText("");
        } else {
          String result = Convert.digitToChinese(Double.valueOf(charSequence.toString()));
          tvUpperCaseView.setText(String.format("大写:%s", result));
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });
  }

  @OnClick(R.id.btn_calculation)
  public void calculation() {
    hideInputMethod();
    String text = etMoneyView.getText().toString();
    // An empty field fails this check and shows a prompt in place of a fee.
    if (!NumberUtil.isNumber(text)) {
      tvCostView.setText("请输入争议金额");
      return;
    }
    double money = Double.parseDouble(text);
    // For example, 300000 gives 50 + 90000 × 2.5% + 100000 × 2% + 100000 × 1.5% = 5800.00元.
    double cost = FIRST_BAND_FEE;
    // The loop stops at the first band the amount does not exceed, so 8000 never enters it and
    // costs 50.00元; Double.MAX_VALUE as the last top lets any large amount finish in the final
    // band at 0.5%.
    for (int i = 1; i < BAND_TOPS.length && money > BAND_TOPS[i - 1]; i++) {
      cost += (Math.min(money, BAND_TOPS[i]) - BAND_TOPS[i - 1]) * BAND_RATES[i];
    }
    tvCostView.setText(String.format("%.2f元", cost));
  }
}
