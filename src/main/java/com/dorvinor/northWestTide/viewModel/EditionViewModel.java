/*
 * Gives the UI access to editions by forwarding each call to one EditionRepository created with
 * the application. The recent-editions LiveData is fetched once in the constructor and handed out
 * unchanged, so all observers of this view model share it. State updates take the enum and pass
 * its name string on.
 */
package com.dorvinor.northWestTide.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.dorvinor.northWestTide.entity.Edition;
import com.dorvinor.northWestTide.repository.EditionRepository;

import constant.Enums;

import java.util.List;

public class EditionViewModel extends AndroidViewModel {

    private final EditionRepository editionRepository;
    private final LiveData<List<Edition>> allEditions;

    public EditionViewModel(@NonNull Application application) {
        super(application);
        editionRepository=new EditionRepository(application);
        allEditions = editionRepository.getAllEditions();
    }

    public void insert(Edition edition){
        editionRepository.insert(edition);
    }

    public void update(Edition edition){
        editionRepository.update(edition);
    }

    public void updateProgress(int requestId,int progress){
        editionRepository.updateProgress(requestId,progress);
    }

    public void updateState(int requestId,Enums.EditionStateEnum state){
        // Passing EditionStateEnum.DOWNLOADED here makes the repository fetch the edition and
        // start extracting its downloaded zip.
        editionRepository.updateState(requestId,state.name());
    }

    public void delete(Edition edition){
        editionRepository.delete(edition);
    }

    public LiveData<List<Edition>> getAllEditions(){
        return allEditions;
    }

    public LiveData<List<Edition>> getBackEditions(String publicationCode){
        // Each call returns a new LiveData from the DAO; keep and observe one result rather than
        // calling this repeatedly.
        return editionRepository.getBackEditions(publicationCode);
    }

}
