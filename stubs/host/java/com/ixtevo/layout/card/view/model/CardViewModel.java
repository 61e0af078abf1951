/* Stand-in of the portal host (not rebuilt): what the host hands a card's view: the card bean and its JSON. */
package com.ixtevo.layout.card.view.model;

import com.ixtevo.layout.card.bean.CardBean;

public class CardViewModel {

    private CardBean cardBean;

    private String jsonCard;

    public CardBean getCardBean() {
        return cardBean;
    }

    public void setCardBean(CardBean cardBean) {
        this.cardBean = cardBean;
    }

    public String getJsonCard() {
        return jsonCard;
    }

    public void setJsonCard(String jsonCard) {
        this.jsonCard = jsonCard;
    }
}
