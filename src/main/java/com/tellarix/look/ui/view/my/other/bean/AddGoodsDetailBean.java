/*
 * Holds one goods record as plain mutable fields, each with a getter and a setter.
 * BuyGoodsListPresenter names this class as the parse target for both its detail reply and its
 * delete reply. Every field is a String except images and content_images, so amounts, weights and
 * counts are never parsed here. Only status has a starting value, and every other field stays null
 * until its setter runs. To send edits, a caller reads values back out and passes them one by one
 * to getAddGoodsList, which takes only part of these fields.
 */
package com.tellarix.look.ui.view.my.other.bean;

import java.util.List;

public class AddGoodsDetailBean {
    private String id;
    /**
     * Starts as "-1" rather than null, so getStatus on a bean whose status no setter has touched
     * returns "-1". getAddGoodsList takes a status argument, so this value can be passed straight
     * through.
     */
    private String status = "-1";
    /**
     * The same buyerseller_id is the first argument of getGoodsList and the second argument of
     * getAddGoodsList, after id.
     */
    private String buyerseller_id;
    private String name;
    /**
     * A single image string, separate from the images list. getAddGoodsList has no parameter for
     * it, so changing it on the bean does not reach that request.
     */
    private String image;
    /**
     * brand is independent of goodsbrand_id and goodsbrand_name. getAddGoodsList takes all three
     * as separate arguments, and nothing here keeps them consistent.
     */
    private String brand;
    /**
     * Kept as text, so no rounding or number format is applied here. A caller that needs
     * arithmetic has to parse it and deal with a null or non-numeric value itself.
     */
    private String money;
    private String goodstype_id;
    /**
     * Of the type pair, only goodstype_id is an argument of getAddGoodsList; goodstype_name is
     * not.
     */
    private String goodstype_name;
    private String goodsbrand_id;
    private String goodsbrand_name;
    /**
     * getAddGoodsList has no parameter for goodsspecification_id or for goodsspecification_name1.
     */
    private String goodsspecification_id;
    /**
     * The three numbered specification names travel alongside goodsspecification_name;
     * getAddGoodsList sends it with name2 and name3, so keep them in step when it changes.
     */
    private String goodsspecification_name1;
    private String goodsspecification_name2;
    private String goodsspecification_name3;
    private String goodsspecification_name;
    private String productiontime;
    private String unit;
    private String warranty;
    private String weight;
    private String weightway;
    private String inventory;
    private String qualitygrade;
    /**
     * Location is stored as separate province, city and area ids rather than as a combined value.
     */
    private String province_id;
    /**
     * None of province_id, city_id or area_id is an argument of getAddGoodsList, so location
     * changes made on this bean are not sent by that call.
     */
    private String city_id;
    private String area_id;
    /**
     * Only origin_id is passed to getAddGoodsList. origin_name is carried alongside it, and
     * nothing here updates the name when the id changes.
     */
    private String origin_id;
    private String origin_name;
    /**
     * size_sort, t_sort, goodsnumber, label and createtime have no matching parameter in
     * getAddGoodsList.
     */
    private String size_sort;
    /**
     * introduction and intro are two distinct fields, and getAddGoodsList takes them as two
     * adjacent arguments in that order. Swapping them still compiles but sends each text in the
     * other's slot.
     */
    private String introduction;
    private String goodsnumber;
    /**
     * Same id-and-name pattern as type and origin: getAddGoodsList takes goodspurpose_id but has
     * no argument for goodspurpose_name.
     */
    private String goodspurpose_id;
    private String goodspurpose_name;
    private String material;
    private String standard;
    private String packing_way;
    private String cycle_status;
    private String t_sort;
    private String intro;
    private String label;
    private String createtime;
    private String color;

    public String getProductiontime() {
        return productiontime;
    }

    public void setProductiontime(String productiontime) {
        this.productiontime = productiontime;
    }

    public String getPacking_way() {
        return packing_way;
    }

    public void setPacking_way(String packing_way) {
        this.packing_way = packing_way;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getGoodsnumber() {
        return goodsnumber;
    }

    public void setGoodsnumber(String goodsnumber) {
        this.goodsnumber = goodsnumber;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getGoodspurpose_name() {
        return goodspurpose_name;
    }

    public void setGoodspurpose_name(String goodspurpose_name) {
        this.goodspurpose_name = goodspurpose_name;
    }

    public String getGoodspurpose_id() {
        return goodspurpose_id;
    }

    public void setGoodspurpose_id(String goodspurpose_id) {
        this.goodspurpose_id = goodspurpose_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBuyerseller_id() {
        return buyerseller_id;
    }

    public void setBuyerseller_id(String buyerseller_id) {
        this.buyerseller_id = buyerseller_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getGoodstype_id() {
        return goodstype_id;
    }

    public void setGoodstype_id(String goodstype_id) {
        this.goodstype_id = goodstype_id;
    }

    public String getGoodsbrand_id() {
        return goodsbrand_id;
    }

    public void setGoodsbrand_id(String goodsbrand_id) {
        this.goodsbrand_id = goodsbrand_id;
    }

    public String getGoodsbrand_name() {
        return goodsbrand_name;
    }

    public void setGoodsbrand_name(String goodsbrand_name) {
        this.goodsbrand_name = goodsbrand_name;
    }

    public String getGoodsspecification_id() {
        return goodsspecification_id;
    }

    public void setGoodsspecification_id(String goodsspecification_id) {
        this.goodsspecification_id = goodsspecification_id;
    }

    public String getGoodsspecification_name1() {
        return goodsspecification_name1;
    }

    public void setGoodsspecification_name1(String goodsspecification_name1) {
        this.goodsspecification_name1 = goodsspecification_name1;
    }

    public String getGoodsspecification_name2() {
        return goodsspecification_name2;
    }

    public void setGoodsspecification_name2(String goodsspecification_name2) {
        this.goodsspecification_name2 = goodsspecification_name2;
    }

    public String getGoodsspecification_name3() {
        return goodsspecification_name3;
    }

    public void setGoodsspecification_name3(String goodsspecification_name3) {
        this.goodsspecification_name3 = goodsspecification_name3;
    }

    public String getGoodsspecification_name() {
        return goodsspecification_name;
    }

    public void setGoodsspecification_name(String goodsspecification_name) {
        this.goodsspecification_name = goodsspecification_name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getOrigin_id() {
        return origin_id;
    }

    public void setOrigin_id(String origin_id) {
        this.origin_id = origin_id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getT_sort() {
        return t_sort;
    }

    public void setT_sort(String t_sort) {
        this.t_sort = t_sort;
    }

    public String getWeightway() {
        return weightway;
    }

    public void setWeightway(String weightway) {
        this.weightway = weightway;
    }


    public String getQualitygrade() {
        return qualitygrade;
    }

    public void setQualitygrade(String qualitygrade) {
        this.qualitygrade = qualitygrade;
    }

    public String getWarranty() {
        return warranty;
    }

    public void setWarranty(String warranty) {
        this.warranty = warranty;
    }

    public String getCycle_status() {
        return cycle_status;
    }

    public void setCycle_status(String cycle_status) {
        this.cycle_status = cycle_status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSize_sort() {
        return size_sort;
    }

    public void setSize_sort(String size_sort) {
        this.size_sort = size_sort;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getGoodstype_name() {
        return goodstype_name;
    }

    public void setGoodstype_name(String goodstype_name) {
        this.goodstype_name = goodstype_name;
    }

    public String getOrigin_name() {
        return origin_name;
    }

    public void setOrigin_name(String origin_name) {
        this.origin_name = origin_name;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this bean. It is null if setImages was never called.
     */
    public List<String> getImages() {
        return images;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up through getImages.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getContent_images() {
        return content_images;
    }

    public void setContent_images(List<String> content_images) {
        this.content_images = content_images;
    }

    /**
     * getAddGoodsList takes images and content_images as one String each. A caller must therefore
     * turn each list into a single String before passing it.
     */
    private List<String> images;
    private List<String> content_images;
}
