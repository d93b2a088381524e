/*
 * A product, referenced by id from OrderItem and ViolationProcess, with its name, price, area
 * name, category and tags as plain values behind getters and setters.
 */
package come.on.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Declares no serialVersionUID, so Java derives one from the class shape, and adding or removing a
 * field breaks reading older serialized copies.
 */
public class Product implements Serializable {

	private Long id;
	private String name;
	private BigDecimal price;
	private String areaName;
	private String category;
	private String tags;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}
}
