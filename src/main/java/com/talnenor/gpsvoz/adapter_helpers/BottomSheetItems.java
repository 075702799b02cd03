/*
 * Pairs a display name with an int that NearByAdapter passes to setImageResource as an image
 * resource id, next to the name.
 */
package com.talnenor.gpsvoz.adapter_helpers;

public class BottomSheetItems {
    private String StrName;
    private int Img;
    public BottomSheetItems(String name,int ImgM){
        this.StrName=name;
        this.Img=ImgM;
    }

    public String getStrName() {
        return StrName;
    }

    public void setStrName(String strName) {
        this.StrName = strName;
    }

    public int getImg() {
        return Img;
    }

    public void setImg(int img) {
        this.Img = img;
    }
}
