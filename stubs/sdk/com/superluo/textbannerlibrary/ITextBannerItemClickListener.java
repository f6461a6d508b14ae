// Stand-in for TextBannerView's (com.superluo.textbannerlibrary) item click callback: the shown text and its index.
package com.superluo.textbannerlibrary;

public interface ITextBannerItemClickListener {
    void onItemClick(String data, int position);
}
