/*
 * Gives the business module a photo presenter base. It passes the lifecycle owner and load
 * listener to BasePhotoPresenter and makes PhotoServer its preferred uploader, building a new one
 * on each call.
 */
package base.ixnomex.com.business;

import base.ixnomex.com.business.login.PhotoServer;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.presenter.BasePhotoPresenter;
import base.ixnomex.com.common.presenter.FileUploader;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public abstract class BusinessPhotoPresenter extends BasePhotoPresenter {

    protected BusinessPhotoPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    @Override
    protected FileUploader preferFileUploader() {
        return new PhotoServer();
    }
}
