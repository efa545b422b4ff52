/*
 * Edits one profile value (email, name or company name), chosen by the "editType" extra. initData
 * reads the type and sets the matching title. The Save action in the title bar trims the input,
 * rejects empty text, and sends the value to the presenter under one key. When the presenter
 * reports "reqEditUserInfo", the activity exits.
 */
package com.ellanor.caigou.ui.mine;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

public class EditMineActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.ce_mine_info)
    CleanableEditText ce_mine_info;

    /**
     * Defaults to 0 when the extra is absent; values other than 0, 1 or 2 get no title and send no
     * request.
     */
    private int editType;//0.邮箱；1.姓名；2.企业名称

    /**
     * Reused across saves and cleared before each one, so every request carries exactly one key.
     */
    Map<String ,Object> params = new HashMap<>();
    @Override
    public void initView() {
        initLoading();
        // Starts with an empty title; initData sets the real one through setTitle.
        initTitleBar(true,"", "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 保存
                String infoGet = ce_mine_info.getText().toString().trim();
                // Trimming first means whitespace-only input such as "   " becomes "" and is
                // rejected with a toast.
                if(BaseLangUtil.isEmpty(infoGet)){
                    ToastUtil.show(EditMineActivity.this, "您未输入内容，请重新输入");
                    return ;
                }
                showWaitDialog();


                params.clear();

                if(editType == 0){
                    params.put("email", infoGet);

                    presenter.reqEditUserInfo(params);
                }else if(editType ==1){
                    params.put("nickName", infoGet);

                    presenter.reqEditUserInfo(params);
                }else if(editType ==2){
                    params.put("companyName", infoGet);

                    presenter.reqEditUserInfo(params);
                }


            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent != null){
            // A missing extra yields 0, so the screen edits the email.
            this.editType = intent.getIntExtra("editType", 0);
        }
        if(editType == 0){
            setTitle("修改邮箱");
        }else if(editType == 1){
            setTitle("修改姓名");
        }else if(editType == 2){
            setTitle("修改企业名称");
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        if("reqEditUserInfo".equals(data)){
            // Closes the screen only once the presenter reports a successful edit.
            ActivityUtil.getInstance().exit(EditMineActivity.this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_mine;
    }

}
