package com.lorromex.aijiyuan._fragment._community;

import ui.BasePresenter;

class CommunityPresenter extends BasePresenter<Object> {
}
