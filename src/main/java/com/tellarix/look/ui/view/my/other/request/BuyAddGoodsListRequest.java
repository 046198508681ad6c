/*
 * Describes a call to the "api/Shopping/add_goods" endpoint that carries the full set of
 * attributes for a goods entry. A caller builds it through the single constructor, which copies
 * each argument into a public String field tagged with @FieldName. The request's path comes from
 * getUrl.
 */
package com.tellarix.look.ui.view.my.other.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class BuyAddGoodsListRequest extends BaseRequest {

    /**
     * All 29 parameters are Strings taken by position, in the same order as the field declarations
     * below. Two swapped arguments still compile, so callers must keep this order. Nulls and empty
     * strings are stored as given, because nothing here checks, trims or parses any value.
     */
    public BuyAddGoodsListRequest(String id,String buyerseller_id, String status, String brand,
    String name,String goodsspecification_name, String goodsspecification_name2,
    String goodsspecification_name3,String goodsbrand_id, String goodsbrand_name,
    String unit,String weight, String money, String inventory, String goodstype_id,
    String introduction, String intro, String origin_id, String images, String content_images,
    String cycle_status, String goodspurpose_id, String productiontime,
    String packing_way, String standard, String material, String color,
    String weightway, String qualitygrade) {
        this.id = id;
        this.buyerseller_id = buyerseller_id;
        this.status = status;
        this.brand = brand;
        this.name = name;
        // Three separate specification-name slots, stored side by side. The class does not require
        // that the second or third slot be set.
        this.goodsspecification_name = goodsspecification_name;
        this.goodsspecification_name2 = goodsspecification_name2;
        this.goodsspecification_name3 = goodsspecification_name3;
        // The brand id and brand name are stored independently, and nothing checks that they refer
        // to the same brand.
        this.goodsbrand_id = goodsbrand_id;
        this.goodsbrand_name = goodsbrand_name;
        this.unit = unit;
        // Weight, money and inventory are held as text rather than numbers, so no range or format
        // check happens at this point.
        this.weight = weight;
        this.money = money;
        this.inventory = inventory;
        this.goodstype_id = goodstype_id;
        this.introduction = introduction;
        this.intro = intro;
        this.origin_id = origin_id;
        this.images = images;
        this.content_images = content_images;
        this.cycle_status = cycle_status;
        this.goodspurpose_id = goodspurpose_id;
        this.productiontime = productiontime;
        this.packing_way = packing_way;
        this.standard = standard;
        this.material = material;
        this.color = color;
        this.weightway = weightway;
        this.qualitygrade = qualitygrade;
    }

    @FieldName("id")
    public String id;
    @FieldName("buyerseller_id")
    public String buyerseller_id;
    @FieldName("status")
    public String status;
    @FieldName("brand")
    public String brand;
    @FieldName("name")
    public String name;
    @FieldName("goodsspecification_name")
    public String goodsspecification_name;
    @FieldName("goodsspecification_name2")
    public String goodsspecification_name2;
    @FieldName("goodsspecification_name3")
    public String goodsspecification_name3;
    @FieldName("goodsbrand_id")
    public String goodsbrand_id;
    @FieldName("goodsbrand_name")
    public String goodsbrand_name;
    @FieldName("unit")
    public String unit;
    @FieldName("weight")
    public String weight;
    @FieldName("money")
    public String money;
    @FieldName("inventory")
    public String inventory;
    @FieldName("goodstype_id")
    public String goodstype_id;
    @FieldName("introduction")
    public String introduction;
    @FieldName("intro")
    public String intro;
    @FieldName("origin_id")
    public String origin_id;
    @FieldName("images")
    public String images;
    @FieldName("content_images")
    public String content_images;
    @FieldName("cycle_status")
    public String cycle_status;
    @FieldName("goodspurpose_id")
    public String goodspurpose_id;
    @FieldName("productiontime")
    public String productiontime;
    @FieldName("packing_way")
    public String packing_way;
    @FieldName("standard")
    public String standard;
    @FieldName("material")
    public String material;
    @FieldName("color")
    public String color;
    @FieldName("weightway")
    public String weightway;
    @FieldName("qualitygrade")
    public String qualitygrade;

    /**
     * The path is relative, with no host and no leading slash.
     */
    @Override
    public String getUrl() {
        return "api/Shopping/add_goods";
    }
}
