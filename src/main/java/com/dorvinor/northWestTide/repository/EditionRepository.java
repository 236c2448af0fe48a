/*
 * Wraps the edition DAO so that writes run on background threads through AsyncTask subclasses,
 * while reads come back as LiveData straight from the DAO. The constructor gets the DAO from the
 * database singleton and keeps the recent-editions LiveData for reuse. Setting a state of
 * DOWNLOADED chains two tasks: EditionUpdateState writes the state and looks the edition up by
 * request id, then on the main thread starts UnzipTask. UnzipTask extracts "<download
 * dir><editionID>.zip" into the archive dir, then saves the edition with request id -1 and state
 * READ. Progress, insert, update and delete each run as a single DAO call in their own task.
 */
package com.dorvinor.northWestTide.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.dorvinor.northWestTide.dao.EditionDao;
import com.dorvinor.northWestTide.database.EditionDatabase;
import com.dorvinor.northWestTide.entity.Edition;
import com.util.FileManager;
import com.util.Unzip;

import constant.Enums;

import java.util.List;

public class EditionRepository {

    private final EditionDao editionDao;
    private final LiveData<List<Edition>> editions;
    private final Application application;

    public EditionRepository(Application application) {
        EditionDatabase database = EditionDatabase.getInstance(application);
        this.editionDao = database.editionDao();
        // This one LiveData is returned by every getAllEditions call, whereas getBackEditions asks
        // the DAO again on each call.
        this.editions = editionDao.getRecentEditions();
        this.application=application;
    }

    public LiveData<List<Edition>> getAllEditions(){
        return editions;
    }

    public LiveData<List<Edition>> getBackEditions(String publicationCode){
        return editionDao.getBackEditions(publicationCode);
    }

    public void insert(Edition edition){
        new EditionAsync(editionDao, EditionEnum.INSERT).execute(edition);
    }

    public void update(Edition edition){
        new EditionAsync(editionDao, EditionEnum.UPDATE).execute(edition);
    }

    public void delete(Edition edition){
        new EditionAsync(editionDao, EditionEnum.DELETE).execute(edition);
    }

    /**
     * editionState is matched case-insensitively against the DOWNLOADED name later, so only that
     * value leads to an unzip; any other string only writes the state.
     */
    public void updateState(int requestId,String editionState){
        new EditionUpdateState(editionDao, EditionEnum.UPDATE_STATE,requestId,application).execute(editionState);
    }

    public void updateProgress(int requestId,int progress){
        new EditionProgress(editionDao,requestId,progress).execute();
    }

    /**
     * strings[0] must be the full zip path; the edition object passed in is changed and written
     * back as a whole row after extraction.
     */
    private static class UnzipTask  extends AsyncTask<String, Void, Void> {

        private final EditionDao editionDao;
        private final Edition edition;
        private final Application application;

        UnzipTask(EditionDao dao,Edition edition,Application application){
            this.editionDao=dao;
            this.edition=edition;
            this.application = application;
        }

        @Override
        protected Void doInBackground(String... strings) {
            Unzip.unZipIt(strings[0],FileManager.getArchiveDir(application));
            // The request id is replaced by -1 before saving, so the row no longer carries the
            // download request it was found by.
            edition.setRequestId(-1);
            edition.setEditionState(Enums.EditionStateEnum.READ);
            editionDao.update(edition);
            return null;
        }
    }


    private static class EditionProgress extends AsyncTask<Void, Void, Void> {

        private final EditionDao editionDao;
        private final int requestId;
        private final int progress;

        EditionProgress(EditionDao editionDao,int requestId,int progress){
            this.editionDao=editionDao;
            this.requestId = requestId;
            this.progress = progress;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            editionDao.updateProgress(requestId,progress);
            return null;
        }
    }

    private static class EditionUpdateState extends AsyncTask<String, Void, Edition> {
        private final EditionDao editionDao;
        private final EditionEnum editionEnum;
        private final int requestId;
        private final Application application;

        EditionUpdateState(EditionDao editionDao,EditionEnum editionEnum,int requestId,Application application){
            this.editionDao=editionDao;
            this.editionEnum=editionEnum;
            this.requestId=requestId;
            this.application = application;
        }

        @Override
        protected Edition doInBackground(String... strings) {
            // Only UPDATE_STATE does work here; any other kind returns null, so no unzip follows.
            if (editionEnum == EditionEnum.UPDATE_STATE) {
                editionDao.updateState(requestId,strings[0]);
                // The row is fetched after the state write, so the returned edition already holds
                // DOWNLOADED when UnzipTask later saves it.
                if(strings[0].equalsIgnoreCase(Enums.EditionStateEnum.DOWNLOADED.name()))
                    return editionDao.getEditionByRequest(requestId);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Edition edition) {
            super.onPostExecute(edition);
            // Runs on the main thread; a null result (state not DOWNLOADED, or nothing found for
            // the request id) skips extraction. With download dir ".../NWT/.cache/" and editionID
            // "42", the task gets ".../NWT/.cache/42.zip".
            if(edition!=null)
                new UnzipTask(editionDao,edition,application).execute(FileManager.getDownloadDir(application)+edition.getEditionID()+".zip");
        }
    }

    private static class EditionAsync extends AsyncTask<Edition, Void, Void> {

        private final EditionDao editionDao;
        private final EditionEnum editionEnum;

        EditionAsync(EditionDao editionDao, EditionEnum enumType){
            this.editionDao=editionDao;
            this.editionEnum = enumType;
        }


        @Override
        protected Void doInBackground(Edition... editions) {
                // There is no default branch, so UPDATE_STATE passed here does nothing; only
                // editions[0] is used.
                switch (editionEnum){
                    case UPDATE:
                        editionDao.update(editions[0]);
                        break;
                    case DELETE:
                        editionDao.delete(editions[0]);
                        break;
                    case INSERT:
                        // When the DAO's isFirst() returns 0, the edition is flagged selected
                        // before it is inserted.
                        if(editionDao.isFirst()==0)
                            editions[0].setSelected(true);
                        editionDao.insert(editions[0]);
                }
            return null;
        }
    }

    /**
     * Chooses which DAO call a task makes; UPDATE_STATE is only handled by EditionUpdateState.
     */
    private enum EditionEnum{
        INSERT,
        UPDATE,
        DELETE,
        UPDATE_STATE
    }

}
