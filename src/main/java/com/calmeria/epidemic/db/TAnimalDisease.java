/*
 * Plain data object for one TANIMAL_DISEASE row: a nullable row key plus two long ids pairing an
 * animal kind with a disease, written and read by TAnimalDiseaseDao.
 */
package com.calmeria.epidemic.db;

/**
 * Link of an animal kind to a disease, from GetBaseData type 6 (row of TANIMAL_DISEASE).
 */
public class TAnimalDisease implements java.io.Serializable {

    /**
     * Null until inserted; TAnimalDiseaseDao skips binding it then and stores the assigned row id
     * back.
     */
    private Long id;
    private long animalid;
    private long diseaseid;

    public TAnimalDisease() {
    }

    public TAnimalDisease(Long id) {
        this.id = id;
    }

    public TAnimalDisease(Long id, long animalid, long diseaseid) {
        this.id = id;
        this.animalid = animalid;
        this.diseaseid = diseaseid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getAnimalid() {
        return animalid;
    }

    public void setAnimalid(long animalid) {
        this.animalid = animalid;
    }

    public long getDiseaseid() {
        return diseaseid;
    }

    public void setDiseaseid(long diseaseid) {
        this.diseaseid = diseaseid;
    }

}
