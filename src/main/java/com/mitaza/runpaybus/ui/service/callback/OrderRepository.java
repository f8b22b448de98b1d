/*
 * Declares paged loading of loan orders and product orders, each call taking a page number and a
 * page size.
 */
package com.mitaza.runpaybus.ui.service.callback;

import com.mitaza.runpaybus.ui.service.entity.LoanOrderEntity;
import com.mitaza.runpaybus.ui.service.entity.ProductOrderEntity;

import java.util.List;

public interface OrderRepository {
    List<LoanOrderEntity> loadLoanOrders(int page, int pageSize);

    List<ProductOrderEntity> loadProductOrders(int page, int pageSize);
}
